/*
 * Reacts to the app coming to the foreground by notifying the messaging SDK's offline push manager
 * and then, if a call invitation is pending, showing it. Nothing is shown while teen mode is on or
 * when the audio or video chat screen is already in front. A one-to-one invitation opens the
 * matching chat screen directly. Any other call type is shown as a floating calling view attached
 * over the current activity. onBackground does nothing.
 */
package app.chat;

import android.app.Activity;

import app.call.room.CallManager;

import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity;
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity;
import com.renvelix.tm.view.match.MatchCallingView;

import app.floatview.FloatViewTracker;

import lifecycle.ActivityTracker;

import app.ui2.AppUtilsKt;

public final class CallInviteListener implements ActivityTracker.Listener {

    @Override
    public void onForeground() {

        AppUtilsKt.runSafely(null, ForegroundPushAction.INSTANCE);

        if (TeenModeStore.INSTANCE.isTeenModeOn()) {
            return;
        }
        Activity current = ActivityTracker.currentActivity();
        Class<?> currentClass = current != null ? current.getClass() : null;
        if (currentClass == AudioChatActivity.class || currentClass == VideoChatActivity.class) {
            return;
        }

        if (CallManager.INSTANCE.getState() == CallManager.CallState.ON_INVITED) {
            // C2C calls map to chatType 1 and every other audio type maps to 2; only type 2 reads
            // a room id, so type 1 passes an empty string.
            int chatType;
            if (CallManager.INSTANCE.getCurrentAudioType() == CallManager.AudioType.C2C) {
                chatType = 1;
            } else {
                chatType = 2;
            }

            String roomId = "";
            if (chatType == 2) {
                roomId = CallManager.INSTANCE.currentRoomId();
            }
            if (chatType == 1) {
                if (CallManager.INSTANCE.isVoiceCall()) {
                    AudioChatActivity.Companion.start(ActivityTracker.currentActivity(), 2, 1, roomId);
                    return;
                } else {
                    VideoChatActivity.Companion.start(ActivityTracker.currentActivity(), 2, 1, roomId);
                    return;
                }
            }
            Activity activity = ActivityTracker.currentActivity();
            // The floating view needs a host activity, so the invitation is not shown when no
            // activity is in front.
            if (activity == null) return;
            if (CallManager.INSTANCE.isVoiceCall()) {
                FloatViewTracker.INSTANCE.attach(new MatchCallingView(activity, chatType, 1, roomId, 0, 0, null));
            } else {
                FloatViewTracker.INSTANCE.attach(new MatchCallingView(activity, chatType, 2, roomId, 0, 0, null));
            }
        }
    }

    @Override
    public void onBackground() {

    }
}
