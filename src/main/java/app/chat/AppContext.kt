/*
 * Gives callers the application Context through Utils.getApp, so they need no Context of their
 * own.
 */
package app.chat

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The application context, from the utility library the application initialises first.
 */
object AppContext {
    fun getContext(): Context = Utils.getApp()
}
