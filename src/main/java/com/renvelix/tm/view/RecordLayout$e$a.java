/*
 * Wraps a one-second Thread.sleep as a no-argument Kotlin function that returns Unit, shared
 * through the single INSTANCE. Any throwable from the sleep, including InterruptedException,
 * propagates unchanged.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordLayout$e$a extends Lambda implements Function0 {
    public static final RecordLayout$e$a INSTANCE = new RecordLayout$e$a();

    public final void sleepOneSecond() {
        try {
            Thread.sleep(1000L);
        } catch (Throwable tr) {  // NOSONAR
            throw sneakyThrow(tr);
        }
    }

    @Override
    public Object invoke() {
        this.sleepOneSecond();
        return Unit.INSTANCE;
    }

    RecordLayout$e$a() {
        super(0);
    }

    // 不经包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the unchecked type variable is erased, so a checked exception escapes
        // without a throws clause on the caller.
        throw (T) thrown;
    }
}
