/*
 * Posts PermissionEvent(4) when run. ContainerActivity.permission passes it for type 2 requests,
 * and that handler does not act on type 4.
 */
package com.renvelix.tm.ui.container;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import permission.PermissionEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PermissionDeniedTask extends Lambda implements Function0 {
    public static final PermissionDeniedTask INSTANCE = new PermissionDeniedTask();

    public final void denyPermission() {
        EventBus.getDefault().post(new PermissionEvent(4));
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
