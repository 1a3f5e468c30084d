/*
 * Runs a side-effect block, then returns the given Scope unchanged so a call chain can continue.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.google.android.gms.common.api.Scope;

public final class ReceiverExtensionsKt {
    /**
     * 执行代码块后返回接收者
     */
    public static final Scope runThenReturn(Scope receiver, Function0<Unit> block) {
        block.invoke();
        return receiver;
    }
}
