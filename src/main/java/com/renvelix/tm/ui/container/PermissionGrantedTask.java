/*
 * Posts PermissionEvent(3) when run. ContainerActivity.permission passes it for type 1 requests,
 * and that handler does not act on type 3.
 */
package com.renvelix.tm.ui.container;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import permission.PermissionEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PermissionGrantedTask extends Lambda implements Function0 {
    public static final PermissionGrantedTask INSTANCE = new PermissionGrantedTask();

    public final void grantPermission() {
        EventBus.getDefault().post(new PermissionEvent(3));
    }

    @Override
    public Object invoke() {
        this.grantPermission();
        return Unit.INSTANCE;
    }

    PermissionGrantedTask() {
        super(0);
    }
}
