/*
 * No-argument callback that does nothing; onUserSweetUpdateEvent passes it as loadIntimacy's
 * second callback.
 */
package com.renvelix.tm.ui.container;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }
}
