/*
 * Puts a toast's text into the toast view, and adds a centred TextView the first time the view has
 * none.
 */
package app.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Puts each toast's message into the app's toast view (set with ToastUtils2.setView): into its
 * TextView with id android.R.id.message, which is added to the view the first time when it has none.
 */
class ToastCallback(private val context: Context) {

    fun onShow(view: View, text: CharSequence) {
        // Later toasts find the TextView added here, because it keeps the message id, so it is
        // created only once per view.
        val message = view.findViewById<TextView>(android.R.id.message)
            ?: TextView(context).also {
                it.id = android.R.id.message
                it.gravity = Gravity.CENTER
                // The padding is given in pixels, not dp.
                it.setPadding(24, 24, 24, 24)
                (view as? ViewGroup)?.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        message.text = text
    }
}
