@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renvelix.tm.R
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView
import lifecycle.ActivityTracker

// ---- dialogs around a content view ----

/**
 * Shows [view] centred in a dialog with a transparent frame and returns the dialog (null when
 * there is no usable context). A [CustomDialogSuperView] closes it through its own dismiss.
 */
@JvmOverloads
fun Context?.showCustomDialog(view: View, cancelable: Boolean = true): Dialog? {
    val context = this ?: ActivityTracker.currentActivity() ?: return null
    if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
    (view.parent as? ViewGroup)?.removeView(view)
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(view)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    if (view is CustomDialogSuperView) view.doDismiss = { dialog.dismiss() }
    dialog.show()
    return dialog
}

/** Shows an XPopup view on [context], or on the current activity when there is none. */
internal fun showPopup(context: Context?, popup: (Context) -> BasePopupView) {
    val ctx = context ?: ActivityTracker.currentActivity() ?: return
    XPopup.Builder(ctx).asCustom(popup(ctx)).show()
}

// ---- text with icons ----

/**
 * [this] text with the drawable [iconRes] ([sizeDp] square) after it, or before it when
 * [iconFirst] is set.
 */
@JvmOverloads
fun CharSequence.buildIconSpan(context: Context, iconRes: Int, sizeDp: Int, iconFirst: Boolean = false): CharSequence {
    val drawable = ContextCompat.getDrawable(context, iconRes) ?: return this
    val size = context.dpToPx(sizeDp)
    drawable.setBounds(0, 0, size, size)
    val builder = SpannableStringBuilder()
    if (iconFirst) builder.append(" ")
    builder.append(this)
    if (!iconFirst) builder.append(" ")
    val at = if (iconFirst) 0 else builder.length - 1
    builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/** A coin amount followed by the coin icon. */
fun Int.levelBadgeText(context: Context, sizeDp: Int): CharSequence = toString().buildIconSpan(context, R.drawable.ic_amount, sizeDp)

/** [this] text after the gender icon of [role] ("女" or "男"). */
fun CharSequence.genderIconLabel(context: Context, role: String?): CharSequence =
    buildIconSpan(context, if (role == "女") R.drawable.ic_gender_female else R.drawable.ic_gender_male, 12, true)

/** The nick name, or empty text for none. */
@Suppress("UNUSED_PARAMETER")
fun TextView?.setTextOrEmpty(context: Context?, nick: String?, sizeDp: Int, tiers: List<MemberTier>?) {
    this?.text = nick.orEmpty()
}
