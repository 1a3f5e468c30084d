@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import app.call.room.CallManager
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity

/** Calls [user] one to one, by video or by voice. */
fun startCall(context: Context?, user: User?, video: Boolean) {
    val peer = user ?: return
    CallManager.peerUserId = peer.id
    CallManager.updateAudioType(CallManager.AudioType.C2C)
    CallManager.updateChatType(if (video) 2 else 1)
    if (video) VideoChatActivity.Companion.start(context, 1, 1, null)
    else AudioChatActivity.Companion.start(context, 1, 1, null)
}
