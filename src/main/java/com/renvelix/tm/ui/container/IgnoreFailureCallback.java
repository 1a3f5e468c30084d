/*
 * Location failure callback with an empty body, used by ContainerActivity.requestLocation when no
 * permission check comes first. invoke casts both arguments and drops them.
 */
package com.renvelix.tm.ui.container;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.chat.LocationHelper;

final class IgnoreFailureCallback extends Lambda implements Function2 {
    public static final IgnoreFailureCallback INSTANCE = new IgnoreFailureCallback();

    public final void ignoreReason(String localError, LocationHelper.LocationError reason) {
    }

    @Override
    public Object invoke(Object localError, Object reason) {
        this.ignoreReason((String) localError, (LocationHelper.LocationError) reason);
        return Unit.INSTANCE;
    }

    IgnoreFailureCallback() {
        super(2);
    }
}
