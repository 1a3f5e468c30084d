package com.renvelix.tm.ui.container;

import E7.EventBus;

import Q6.Unit;

import permission.PermissionEvent;

import c7.Function0;

import d7.Lambda;

/**
 * Builds PermissionEvent(4) for the permission type 2 path.
 */
final class PermissionDeniedTask extends Lambda implements Function0 {
    public static final PermissionDeniedTask INSTANCE = new PermissionDeniedTask();

    public final void denyPermission() {
        EventBus.c().k(new PermissionEvent(4));
    }

    @Override
    public Object invoke() {
        this.denyPermission();
        return Unit.INSTANCE;
    }

    PermissionDeniedTask() {
        super(0);
    }
}
