/*
 * Stateless Function0 singleton that fills the first callback slot of SytaRexHelper.initSdk in
 * PickSugerApplication.initPrivacySdks.
 */
package com.renvelix.tm.internal;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Passed to SytaRexHelper.initSdk. Invoking it does nothing and returns Unit.
 */
final class NoOpPrimaryCallback extends Lambda implements Function0 {
    /**
     * Because it holds no state, this one shared instance serves every caller.
     */
    public static final NoOpPrimaryCallback INSTANCE = new NoOpPrimaryCallback();

    NoOpPrimaryCallback() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        // invoke delegates to the empty method, so its only result is Unit.
        doNothing();
        return Unit.INSTANCE;
    }
}
