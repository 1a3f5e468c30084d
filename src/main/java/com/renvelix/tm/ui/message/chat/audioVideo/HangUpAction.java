/*
 * Runs after the accept button passes MatchGate. Mode 1 starts the invited call with no room id;
 * other modes join the match room named by the room intent extra. That room is joined only while
 * CallManager is not idle. An idle manager, or a null or empty room, shows a toast, forces the
 * state to IDLE and closes the activity.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import toast.ToastUtils2;

final class HangUpAction extends Lambda implements Function0 {
    final AudioChatActivity activity;

    public final void run() {
        if (AudioChatActivity.callModeOf(activity) == 1) {
            CallManager.INSTANCE.startInvitedCall(1, null, null, null);
            return;
        }
        String room = activity.getIntent().getStringExtra("room");
        if (!(room == null || room.length() == 0)) {
            CallManager callManager = CallManager.INSTANCE;
            if (callManager.isIdle()) {
                ToastUtils2.showToast(activity, "对方已取消或已被其他用户抢先接听", 1);
                callManager.updateCallState(CallManager.CallState.IDLE);
                activity.finish();
                return;
            }
            callManager.startMatchCall(1, room, null, null);
            return;
        }
        ToastUtils2.showToast(activity, "当前通话出现错误", 1);
        CallManager.INSTANCE.updateCallState(CallManager.CallState.IDLE);
        activity.finish();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    HangUpAction(AudioChatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
