@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import app.call.room.CallManager
import com.renvelix.tm.entity.AudioUser
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity
import org.jetbrains.anko.internals.AnkoInternals

/** Calls [user] one to one, by video or by voice: the user becomes the call's peer and the call screen opens. */
fun startCall(context: Context?, user: User?, video: Boolean) {
    val peer = user ?: return
    CallManager.setPeerUser(
        AudioUser(
            id = peer.id, tencentId = peer.tencentId, nick = peer.nick, avatar = peer.avatar,
            role = peer.role, intimacy = peer.intimacy, age = peer.age, city = peer.city,
        )
    )
    CallManager.isCaller = true
    CallManager.updateAudioType(CallManager.AudioType.C2C)
    CallManager.updateChatType(if (video) 2 else 1)
    val screen = if (video) VideoChatActivity::class.java else AudioChatActivity::class.java
    AnkoInternals.internalStartActivity(context ?: return, screen, arrayOf("type" to 1, "mode" to 1, "room" to null))
}
