/*
 * JvmName gives Java callers these extension functions as static methods of ViewStyler, with the
 * view as first argument. Both resolve the colour resource with the view's own context and do
 * nothing for a null view.
 */
@file:JvmName("ViewStyler")

package style

import android.view.View
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours of views given as colour resources. */

/** Takes a colour resource. */
fun TextView?.setTextColorRes(@ColorRes res: Int) {
    val view = this ?: return
    view.setTextColor(ContextCompat.getColor(view.context, res))
}

/** Tints the over-scroll glow of a scrolling view. */
fun View?.applyEdgeColor(@ColorRes res: Int) {
    val view = this ?: return
    val color = ContextCompat.getColor(view.context, res)
    var type: Class<*>? = view.javaClass
    // Walks from the runtime class up to, but not including, View, and sets the colour on every
    // non-null field of type EdgeEffect it finds.
    while (type != null && type != View::class.java) {
        for (field in type.declaredFields) {
            if (field.type == EdgeEffect::class.java) {
                field.isAccessible = true
                (field.get(view) as? EdgeEffect)?.color = color
            }
        }
        type = type.superclass
    }
}
