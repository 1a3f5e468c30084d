/*
 * Kotlin extensions that set resources on views and load drawables with Glide; each one does
 * nothing when its receiver is null.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide

/** Resource setters of views, and a drawable resource loaded through Glide. */

fun View?.setBackgroundRes(@DrawableRes res: Int) {
    this?.setBackgroundResource(res)
}

fun ImageView?.setImageRes(@DrawableRes res: Int) {
    this?.setImageResource(res)
}

fun TextView?.setTextRes(@StringRes res: Int) {
    this?.setText(res)
}

/**
 * Loads the drawable [res] with Glide (GIFs animate, large pictures are scaled to the view). A
 * [sharedElement] target skips the fade so a shared-element transition finds the final picture.
 */
@JvmOverloads
fun ImageView?.loadResource(@DrawableRes res: Int, sharedElement: Boolean = false) {
    val view = this ?: return
    // Glide.with(view) ties the load to the lifecycle of the view's host, so the load is cancelled
    // when that host is destroyed.
    val request = Glide.with(view).load(res)
    (if (sharedElement) request.dontAnimate() else request).into(view)
}
