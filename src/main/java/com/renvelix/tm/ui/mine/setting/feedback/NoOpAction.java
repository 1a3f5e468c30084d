/*
 * Stateless Function0 whose invoke does nothing and returns Unit. The shared INSTANCE serves as a
 * click handler that ignores clicks.
 */
package com.renvelix.tm.ui.mine.setting.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
