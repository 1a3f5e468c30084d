/*
 * Wired to the permission panel's button by FeedFragment2 when location access is missing. Each
 * tap asks AppUtilsKt.checkPermissionsForView with code 1 and an explanation text. On denial,
 * StopRefreshAction clears the spinner; on grant, LocationGrantedAction reloads. New callback
 * objects holding the same fragment are built on every tap.
 */
package com.renvelix.tm.ui.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

final class LocationPermissionAction extends Lambda implements Function0 {
    final FeedFragment2 fragment;

    public final void requestLocationPermission() {
        FeedFragment2 $this$fragment$iv;
        int permissionCode$iv;
        $this$fragment$iv = this.fragment;
        permissionCode$iv = 1;
        String explain$iv = "查找附近动态需要你的位置权限";
        Function0 onDenied$iv = new StopRefreshAction($this$fragment$iv);
        Function0 onGranted$iv = new LocationGrantedAction(this.fragment);
        AppUtilsKt.checkPermissionsForView($this$fragment$iv, permissionCode$iv, explain$iv, onDenied$iv, onGranted$iv);
    }

    @Override
    public Object invoke() {
        requestLocationPermission();
        return Unit.INSTANCE;
    }

    LocationPermissionAction(FeedFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
