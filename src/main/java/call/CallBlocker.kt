/*
 * Wraps the V2TIMManager singleton. init wires three app-owned listeners and then starts the SDK,
 * and every removal path here leads into clearCallRecord, which deletes a conversation by its id.
 * block turns the SDK callback into two plain lambdas, and reset logs out without waiting for the
 * result.
 */
package call

import android.content.Context
import app.message.AdvancedMsgListener
import app.message.ConversationListener
import app.message.IMSdkListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig

/**
 * The IM SDK's setup, and the conversations kept out of the message list: those of system users,
 * of users who were blocked or removed, and those the user deleted.
 */
object CallBlocker {
    /**
     * Created once with the object, so repeated init calls pass the very same listener instances.
     */
    private val sdkListener = IMSdkListener()
    private val messageListener = AdvancedMsgListener()
    private val conversationListener = ConversationListener()

    /** Starts the IM SDK for the app sdkAppId; the login comes later, on the main screen. */
    fun init(context: Context, sdkAppId: Int) {
        // The app's listeners for the connection, incoming messages and conversation changes;
        // adding one twice keeps one.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        // Listeners are registered first, so nothing the SDK reports once started can arrive
        // before them.
        V2TIMManager.getInstance().initSDK(context, sdkAppId, V2TIMSDKConfig())
    }

    /** Drops the one-to-one conversation with the IM user [userId]. */
    @JvmOverloads
    fun blockCallUser(userId: String, callback: V2TIMCallback? = null) {
        // One-to-one conversation ids are c2c_ followed by the user id; user 1001 gives c2c_1001.
        clearCallRecord("c2c_$userId", callback)
    }

    /** Deletes the conversation and its messages. */
    @JvmOverloads
    fun clearCallRecord(conversationId: String, callback: V2TIMCallback? = null) {
        // With a null callback the outcome is not observed.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback)
    }

    fun blockConversation(conversationId: String) {
        // Runs with no callback, so success or failure is never reported.
        clearCallRecord(conversationId)
    }

    /** Blocks [userId] on this device (the server has blocked them already): their conversation goes. */
    fun block(userId: String, onSuccess: () -> Unit, onError: () -> Unit) {
        // Both SDK results map to the caller's lambdas; the error code and description are
        // dropped.
        blockCallUser(userId, object : V2TIMCallback {
            override fun onSuccess() = onSuccess()

            override fun onError(code: Int, desc: String?) = onError()
        })
    }

    /** The session has ended on the server (kicked out or signature expired): the IM login ends here too. */
    fun reset() {
        // A null callback: the logout result is ignored.
        V2TIMManager.getInstance().logout(null)
    }
}
