/*
 * Runs when a frame-container tap is passed to MatchGate.runIfSuccess. It stops the sound player,
 * then starts the call through CallManager with the activity's cover and video textures. Call mode
 * 1 starts an invited call with no room. Any other mode needs a non-empty "room" intent extra and
 * a manager that is not idle; if either is missing, it resets the state to IDLE, shows an error
 * toast and closes the activity.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;
import toast.ToastUtils2;
import app.ui.binding.FeedVideoItemBinding;
import app.util.SoundPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectRoomAction extends Lambda<Unit> implements Function0<Unit> {

     final VideoChatActivity activity;

     ConnectRoomAction(VideoChatActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void execute() {
        SoundPlayer.Companion.getInstance().stop();
        // callMode is read through the activity's accessor, so its default of -1, which holds
        // before startCall has run, takes the room branch.
        if (VideoChatActivity.getCallMode(this.activity) == 1) {
            FeedVideoItemBinding binding = VideoChatActivity.bindingOf(this.activity);
            CallManager.INSTANCE.startInvitedCall(2, null, binding != null ? binding.coverTexture : null, binding != null ? binding.videoTexture : null);
        } else {
            String room = this.activity.getIntent().getStringExtra("room");
            if (room == null || room.length() == 0) {
                ToastUtils2.showToast(this.activity, "当前通话出现错误", 1);
                CallManager.INSTANCE.updateCallState(CallManager.CallState.IDLE);
                this.activity.finish();
            } else if (CallManager.INSTANCE.isIdle()) {
                ToastUtils2.showToast(this.activity, "对方已取消或已被其他用户抢先接听", 1);
                CallManager.INSTANCE.updateCallState(CallManager.CallState.IDLE);
                this.activity.finish();
            } else {
                FeedVideoItemBinding binding = VideoChatActivity.bindingOf(this.activity);
                CallManager.INSTANCE.startMatchCall(2, room, binding != null ? binding.coverTexture : null, binding != null ? binding.videoTexture : null);
            }
        }
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
