/*
 * Consumes a map of loaded users keyed by id. It stores the peer found under userId and the
 * signed-in user in CallManager, then sets needCharge and volume from them. Next it shows the peer
 * to each listener and runs the callback. The handler passed as runCatching to runSafely logs and
 * ends the call.
 */
package app.call.room

import app.ui2.logDebug
import app.ui2.runSafely
import com.renvelix.tm.entity.AudioUser
import app.chat.UserSession

class UserInfoLoadCallback(
    private val userId: Int,
    private val callback: () -> Unit
) : (Map<Int, AudioUser>) -> Unit {
    override fun invoke(it: Map<Int, AudioUser>) {
        // A missing map entry leaves that user null. A missing self entry makes needCharge false,
        // and a missing peer gives volume 0f instead of the peer's intimacy.
        runSafely(
            runCatching = {
                logDebug("获取用户信息成功，但是出现异常")
                CallManager.endCall()
            },
            block = {
                CallManager.currentUser = it[userId]
                CallManager.pendingUser = it[UserSession.getUserId()]
                CallManager.needCharge = (it[UserSession.getUserId()])?.isCharge() ?: false
                val intimacy = CallManager.currentUser?.intimacy ?: 0f
                CallManager.volume = intimacy
                logDebug("获取用户信息成功：needCharge=" + CallManager.needCharge)
                for (ref in CallManager.listeners) {
                    // Listeners whose reference returns null are skipped; the rest receive the
                    // peer, which may itself be null.
                    val callWindowListener = ref.get()
                    if (callWindowListener != null) {
                        callWindowListener.showUserInfo(CallManager.currentUser)
                    }
                }
                callback()
            }
        )
    }
}
