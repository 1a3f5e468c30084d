/*
 * Opens the chat screen for a call. It returns without doing anything while the app is in the
 * background or teen mode is on. Otherwise it plays a notification sound and starts the audio or
 * video chat activity.
 */
package app.call.room

import lifecycle.ActivityTracker
import app.chat.NotificationHelper
import app.chat.TeenModeStore
import app.util.SoundPlayer
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity

class StartChatActivityAction(
    private val type: Int
) {
    fun startChatActivity() {
        val app = PickSugerApplication.instance
        if (NotificationHelper.isAppInBackground(app)) {
            return
        }
        if (TeenModeStore.isTeenModeOn()) {
            return
        }
        val context = CallManager.context
        // Falls back to the application instance when CallManager holds no context, so the sound
        // player always receives one.
        val ctx = context ?: app
        SoundPlayer.instance().playNotificationSound(ctx)
        // Type 1 is an audio call, anything else a video call
        if (type == 1) {
            // Both screens start from ActivityTracker's current activity with the same two
            // arguments, 2 and 1.
            AudioChatActivity.start(
                ActivityTracker.currentActivity(),
                2,
                1
            )
        } else {
            VideoChatActivity.start(
                ActivityTracker.currentActivity(),
                2,
                1
            )
        }
    }
}
