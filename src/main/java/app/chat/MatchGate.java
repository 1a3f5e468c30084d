/*
 * Gates matching on call state: matching may show only when CallManager is idle and teen mode is
 * off.
 */
package app.chat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.call.room.CallManager;

public final class MatchGate {
    public static final MatchGate INSTANCE = new MatchGate();
    private MatchGate() {
    }

    public final void runIfSuccess(Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        // Runs the action at once, with no check.
        success.invoke();
    }

    public final boolean canShowMatch() {
        return CallManager.INSTANCE.isIdle() && TeenModeStore.INSTANCE.isTeenModeOn() ^ true;
    }

    public final void handleMatch() {
        CallManager callManager = CallManager.INSTANCE;
        // When a call is active, a one-to-one call is hung up and a match in progress is restarted
        // via startMatch(true, null); other types are left alone.
        if (!callManager.isIdle()) {
            switch (callManager.getCurrentAudioType()) {
                case C2C:
                    callManager.hangUpCall(Boolean.FALSE);
                    break;
                case MATCH:
                    callManager.startMatch(true, null);
                    return;
                default:
                    break;
            }
        }

    }
}
