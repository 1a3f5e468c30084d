/*
 * Keeps the login answer in memory and mirrors it as JSON in MMKV under one key. init loads it,
 * saveAuth and clearAuth write through, and the getters return empty or 0 when nothing is held.
 */
package app.chat

import android.content.Context
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.renvelix.tm.entity.UserSession as Auth

/**
 * The login answer (user id, token, IM token, status, Tencent id), kept in MMKV so a restart stays
 * logged in. Before init it is held in memory only.
 */
object AuthStore {
    private const val KEY = "auth"
    private var kv: MMKV? = null
    private var auth: Auth? = null

    fun init(context: Context) {
        kv = MMKV.defaultMMKV()
        auth = kv?.decodeString(KEY)?.let { Gson().fromJson(it, Auth::class.java) }
    }

    /** A newer answer is merged into the stored one: fields it leaves null keep their values. */
    fun saveAuth(session: Auth) {
        val current = auth
        // refresh changes the held object in place, so the merged result is what gets written
        // next.
        if (current == null) auth = session else current.refresh(session)
        kv?.encode(KEY, Gson().toJson(auth))
    }

    fun clearAuth() {
        auth = null
        kv?.removeValueForKey(KEY)
    }

    /** "" when no login is stored (PickSugerApplication tests it with isBlank). */
    fun getToken(): String = auth?.token.orEmpty()

    fun getTencentId(): String = auth?.tencent_id.orEmpty()

    /**
     * 0 means no login; UserSession.getUserId falls back to this.
     */
    fun getUserId(): Int = auth?.userId ?: 0
}
