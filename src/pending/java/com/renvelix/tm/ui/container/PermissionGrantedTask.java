package com.renvelix.tm.ui.container;

import E7.EventBus;

import Q6.Unit;

import permission.PermissionEvent;

import c7.Function0;

import d7.Lambda;

/**
 * Builds PermissionEvent(3) for the permission type 1 path.
 */
final class PermissionGrantedTask extends Lambda implements Function0 {
    public static final PermissionGrantedTask INSTANCE = new PermissionGrantedTask();

    public final void grantPermission() {
        EventBus.c().k(new PermissionEvent(3));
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
