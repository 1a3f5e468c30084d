/*
 * Receives the intimacy value loaded for a user and posts a FlagEvent carrying that user's id, the
 * value and TRUE.
 */
package com.renvelix.tm.ui.container;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.event.FlagEvent;
import app.event.UserIdEvent;

final class SweetUpdateCallback extends Lambda implements Function1 {
    final UserIdEvent event;

    SweetUpdateCallback(UserIdEvent event) {
        super(1);
        this.event = event;
    }

    public final void onProgress(float progress) {
        EventBus.getDefault().post(new FlagEvent(this.event.getUserId(), progress, Boolean.TRUE));
    }

    @Override
    public Object invoke(Object progress) {
        // The value arrives boxed as a Number and is converted to float, so an Integer 3 becomes
        // 3.0f.
        this.onProgress(((Number) progress).floatValue());
        return Unit.INSTANCE;
    }
}
