/*
 * Removes one-to-one IM conversations; the user id becomes the SDK's conversation id through the
 * c2c_ prefix.
 */
package im

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/** Conversation operations on the IM by user id. */
object ImConversationHelper {
    /** Deletes the one-to-one conversation with the IM user and its history. */
    @JvmOverloads
    fun deleteConversation(userId: String?, callback: V2TIMCallback? = null) {
        // A null or empty id returns at once, and callback is never called.
        if (userId.isNullOrEmpty()) return
        V2TIMManager.getConversationManager().deleteConversationList(listOf("c2c_$userId"), true, callback)
    }
}
