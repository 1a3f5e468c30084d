/*
 * Stores one push payload as a raw JSON string in private SharedPreferences. A new save replaces
 * the old one, and reading parses it into PushNotify.
 */
package app.chat

import android.content.Context
import com.google.gson.Gson
import com.renvelix.tm.entity.PushNotify

/**
 * The last push that arrived while the app was not showing it, kept until the main screen has
 * handled it.
 */
object PushStore {
    private const val KEY = "push.notify"

    /**
     * The preferences are looked up on every call; apply writes to disk asynchronously.
     */
    private fun prefs(context: Context) = context.getSharedPreferences("com.renvelix.tm.push", Context.MODE_PRIVATE)

    fun savePushNotify(push: String, context: Context) {
        prefs(context).edit().putString(KEY, push).apply()
    }

    /**
     * A missing key and JSON that fails to parse both give null, so a bad payload never throws to
     * the caller.
     */
    fun getPushNotify(context: Context): PushNotify? =
        prefs(context).getString(KEY, null)?.let { runCatching { Gson().fromJson(it, PushNotify::class.java) }.getOrNull() }

    fun clearPushNotify(context: Context) {
        prefs(context).edit().remove(KEY).apply()
    }
}
