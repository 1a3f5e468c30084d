/*
 * Adapts an untyped Rx success item to the caller's onSuccess in ChatPresenter.sendTextMessage.
 * The item is cast to BalanceChange, checked with Intrinsics.checkNotNull, which throws
 * NullPointerException on null, and then passed on; invoke returns Unit.
 */
package chat2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.BalanceChange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SuccessCallbackWrapper extends Lambda implements Function1 {
    final Function1<? super BalanceChange, Unit> $onSuccess;

    SuccessCallbackWrapper(Function1<? super BalanceChange, Unit> $onSuccess) {
        super(1);
        this.$onSuccess = $onSuccess;
    }

    public final void handleResult(BalanceChange response) {
        final Function1 $onSuccess = this.$onSuccess;
        Intrinsics.checkNotNull(response);
        $onSuccess.invoke(response);
    }

    @Override
    public Object invoke(Object o) {
        handleResult((BalanceChange) o);
        return Unit.INSTANCE;
    }

}
