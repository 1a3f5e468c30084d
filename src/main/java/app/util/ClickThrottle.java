/*
 * Drops any action requested within one second of the last one run, across all callers.
 */
package app.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClickThrottle {
    public static final ClickThrottle instance = new ClickThrottle();
    /**
     * Updated only after an action runs, so calls at t, t+400 and t+1000 ms run the first and
     * third.
     */
    private static long lastClickTime;

    private ClickThrottle() {
    }


    public final void throttle(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        long l = System.currentTimeMillis();
        if (l - lastClickTime >= ((long) 1000)) {
            action.invoke();
            lastClickTime = l;
        }
    }
}
