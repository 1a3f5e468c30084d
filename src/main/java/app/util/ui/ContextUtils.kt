/*
 * Gives any Context a main-thread runner; when posted, f runs after this call has already
 * returned.
 */
@file:JvmName("ContextUtils")

package app.util.ui

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs [f] with this context on the main thread: at once when already there, else posted. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
