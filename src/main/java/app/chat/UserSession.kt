/*
 * The in-memory user profile backed by MMKV, with checks and ids derived from it. The id and the
 * Tencent id fall back to AuthStore when no profile is loaded. saveUser and logout2 write through
 * and post ActionEvent. clear only drops the memory copy and storage access.
 */
package app.chat

import android.content.Context
import app.event.ActionEvent
import app.json.ApiClient
import com.google.gson.Gson
import com.renvelix.tm.entity.User
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The logged-in user. The profile is kept in MMKV across restarts; saving it posts
 * ActionEvent(UPDATE) and logging out posts ActionEvent(DELETE, notify).
 */
object UserSession {
    private const val KEY = "user"
    private var kv: MMKV? = null
    private var user: User? = null

    fun init(context: Context) {
        kv = MMKV.defaultMMKV()
        user = kv?.decodeString(KEY)?.let { Gson().fromJson(it, User::class.java) }
    }

    fun getUser(): User? = user

    /**
     * Falls back to the login answer's id, so the id is known before the first profile save; 0
     * means neither source has one.
     */
    fun getUserId(): Int = user?.id ?: AuthStore.getUserId()

    val nick: String get() = user?.nick.orEmpty()

    val avatar: String get() = user?.avatar.orEmpty()

    fun isFemale(): Boolean = user?.isGirl() == true

    fun isMale(): Boolean = user?.isBoy() == true

    /**
     * 0 never matches, so with no one logged in no id counts as the own user.
     */
    fun isCurrentUser(id: Int): Boolean = id != 0 && id == getUserId()

    fun saveUser(user: User) {
        this.user = user
        kv?.encode(KEY, Gson().toJson(user))
        // The second value is false here; logout2 passes its notify flag in that place.
        EventBus.getDefault().post(ActionEvent(ActionEvent.ActionType.UPDATE, false))
    }

    /** Reloads the own profile from the server and saves it; a failure keeps the old one. */
    fun requestUserRefresh() {
        // No scheduler is set, so saveUser runs on the thread the answer arrives on. Errors are
        // ignored.
        ApiClient.messageApi.getUser(null, true).subscribe({ saveUser(it.requireData()) }, { })
    }

    /** Drops token and profile, ends the IM login and the push binding; notify true sends the main screen straight back to the start. */
    @JvmOverloads
    fun logout2(notify: Boolean = false) {
        // Call blocking and the push binding are undone first, then the stored login and profile.
        // The event is posted last, so its handlers already see a logged-out store.
        call.CallBlocker.reset()
        push.CloudPushManager.INSTANCE.unbindAccount2()
        AuthStore.clearAuth()
        kv?.removeValueForKey(KEY)
        user = null
        EventBus.getDefault().post(ActionEvent(ActionEvent.ActionType.DELETE, notify))
    }

    /** Lets go of the loaded profile; the stored one stays for the next start. */
    fun clear() {
        user = null
        // kv is dropped too, so later saveUser calls stay in memory until init runs again.
        kv = null
    }

    /**
     * An empty profile value counts as missing.
     */
    fun getTencentId(): String = user?.tencentId?.takeIf { it.isNotEmpty() } ?: AuthStore.getTencentId()

    fun getZegoUserId(): String = getUserId().toString()

    /**
     * The same value as the Zego user id.
     */
    fun getStreamSuffix(): String = getZegoUserId()

    /** A new call room: this user's id and the current time. */
    fun createZegoRoomId(): String = "${getUserId()}_${System.currentTimeMillis()}"

    /** 20 points for each profile task: six approved photos, full profile, three feeds, verified, approved avatar. */
    fun getCompletionScore(): Int {
        val u = user ?: return 0
        var score = 0
        // The gallery must have exactly six entries with status 0; seven such entries earn
        // nothing.
        if ((u.gallery?.count { it.status == 0 } ?: 0) == 6) score += 20
        if (u.profileFill()) score += 20
        if ((u.feedNum ?: 0) >= 3) score += 20
        // The health check and the real-name check must both pass for this 20.
        if (u.isHealth() && u.isReal()) score += 20
        if (u.avatarStatus == 0) score += 20
        // The range is 0 to 100 in steps of 20.
        return score
    }

    fun isProfileEmpty(): Boolean = user?.profileFill() != true

    fun isRealNameVerified(): Boolean = user?.isReal() == true

    val isHealthVerified: Boolean get() = user?.isHealth() == true

    /** Muted users may not send text. */
    fun isAccountFrozen(): Boolean = user?.isForbiddenWords() == true

    /** 13812345678 reads 138****5678. */
    fun getMaskedPhone(): String {
        val phone = user?.phone.orEmpty()
        // A number shorter than 7 characters is returned unmasked.
        return if (phone.length < 7) phone else phone.take(3) + "****" + phone.takeLast(4)
    }
}
