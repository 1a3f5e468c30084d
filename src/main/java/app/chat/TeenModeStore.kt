/*
 * Mirrors three MMKV values in fields, so reads never touch storage; each setter updates its
 * field, then writes through. init must run first. Before it the fields hold their defaults, and
 * writes are dropped because kv is null. verified is never stored, so each restart begins
 * unverified.
 */
package app.chat

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Teen mode: whether it is on and its password are kept in MMKV across restarts, like the flag
 * that the teen-mode popup is due after a login. Whether this session has checked it is held in
 * memory.
 */
object TeenModeStore {
    private const val KEY_ON = "teen.mode.on"
    private const val KEY_PASSWORD = "teen.mode.password"
    private const val KEY_POPUP = "teen.mode.popup"
    private var kv: MMKV? = null
    private var on = false
    private var password = ""
    private var popupNeedShow = false
    /**
     * Memory only.
     */
    private var verified = false

    /** The teen-mode settings row is offered. */
    val isFeatureEnabled = true

    fun init(context: Context) {
        kv = MMKV.defaultMMKV()
        on = kv?.decodeBool(KEY_ON, false) ?: false
        password = kv?.decodeString(KEY_PASSWORD).orEmpty()
        popupNeedShow = kv?.decodeBool(KEY_POPUP, false) ?: false
    }

    fun isTeenModeOn(): Boolean = on

    fun setTeenModeEnabled(enabled: Boolean) {
        on = enabled
        kv?.encode(KEY_ON, enabled)
    }

    fun getPassword(): String = password

    fun setPassword(value: String?) {
        // A null password is stored as an empty one.
        password = value.orEmpty()
        kv?.encode(KEY_PASSWORD, password)
    }

    fun setPopupNeedShow(show: Boolean) {
        popupNeedShow = show
        kv?.encode(KEY_POPUP, show)
    }

    fun shouldShowPopup(): Boolean = popupNeedShow

    /** The main screen has checked teen mode in this session. */
    fun markVerified() {
        verified = true
    }

    fun isVerified(): Boolean = verified

    /** A new login: the session check is due again. */
    fun reset() {
        // Only verified is reset; the on flag, the password and the popup flag stay.
        verified = false
    }
}
