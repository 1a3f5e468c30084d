package com.renvelix.tm.ui.container;

import E7.EventBus;

import Q6.Unit;

import c7.Function1;

import d7.Lambda;

import app.event.FlagEvent;
import app.event.UserIdEvent;

/**
 * Forwards intimacy progress for one user as a FlagEvent with TRUE. Any Number is accepted and
 * read as a float.
 */
final class SweetUpdateCallback extends Lambda implements Function1 {
    final UserIdEvent event;

    SweetUpdateCallback(UserIdEvent event) {
        super(1);
        this.event = event;
    }

    public final void onProgress(float progress) {
        EventBus.c().k(new FlagEvent(this.event.getUserId(), progress, Boolean.TRUE));
    }

    @Override
    public Object invoke(Object progress) {
        this.onProgress(((Number) progress).floatValue());
        return Unit.INSTANCE;
    }
}
