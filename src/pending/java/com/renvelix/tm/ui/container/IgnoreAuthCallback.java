package com.renvelix.tm.ui.container;

import Q6.Unit;

import c7.Function2;

import d7.Lambda;

import app.chat.LocationHelper;

/**
 * Error callback for a location request that discards both the error text and the reason.
 */
final class IgnoreAuthCallback extends Lambda implements Function2 {
    public static final IgnoreAuthCallback INSTANCE = new IgnoreAuthCallback();

    public final void ignoreReason(String localError, LocationHelper.LocationError reason) {
    }

    @Override
    public Object invoke(Object localError, Object reason) {
        this.ignoreReason((String) localError, (LocationHelper.LocationError) reason);
        return Unit.INSTANCE;
    }

    IgnoreAuthCallback() {
        super(2);
    }
}
