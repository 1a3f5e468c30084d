/*
 * A span that runs a Kotlin lambda when tapped, with an optional underline.
 */
package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable stretch of text that keeps the colour other spans give it, underlined only when
 * [underline] is set. The TextView needs a LinkMovementMethod for taps to arrive.
 */
class TextClickSpan(private val underline: Boolean = false, private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the text colour is not changed to the link colour that
        // ClickableSpan's default would set.
        ds.isUnderlineText = underline
    }
}
