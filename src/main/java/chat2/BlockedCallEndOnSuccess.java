/*
 * Callback with no arguments that ends the call with the captured user through
 * CallManager.handleUnexpectedHangUp, passing a fixed reason text. ChatPresenter.onCallSuccess
 * passes it to CallBlocker.block as the second argument.
 */
package chat2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.call.room.CallManager;

final class BlockedCallEndOnSuccess extends Lambda implements Function0 {
    final int $userId;

    BlockedCallEndOnSuccess(int $userId) {
        super(0);
        this.$userId = $userId;
    }

    public final void notifyBlocked() {
        CallManager.INSTANCE.handleUnexpectedHangUp($userId, "已拉黑该用户，通话结束");
    }

    @Override
    public Object invoke() {
        notifyBlocked();
        return Unit.INSTANCE;
    }

}
