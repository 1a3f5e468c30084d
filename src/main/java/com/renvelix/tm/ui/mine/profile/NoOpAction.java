/*
 * A single shared, stateless Function0 whose invoke does nothing and returns Unit, used to replace
 * an existing click action with one that does nothing.
 */
package com.renvelix.tm.ui.mine.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Click action that does nothing
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
