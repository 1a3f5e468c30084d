@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import app.ui.binding.DetailRowBinding
import com.renvelix.tm.entity.RemindItem
import com.renvelix.tm.view.dialog.RemindDialog
import lifecycle.ActivityTracker

/** A [RemindItem] dialog: its yes button runs [onConfirm], its no button [onCancel]; both close it. */
@JvmOverloads
fun Context?.showRemindDialog(item: RemindItem, onCancel: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null) {
    val context = this ?: ActivityTracker.currentActivity() ?: return
    val content = RemindDialog(context, item)
    val dialog = context.showCustomDialog(content, item.isCancel != false) ?: return
    val binding = DetailRowBinding.bind(content.getChildAt(0))
    binding.actionButton?.setOnClickListener {
        dialog.dismiss()
        onConfirm?.invoke()
    }
    binding.titleText?.setOnClickListener {
        dialog.dismiss()
        onCancel?.invoke()
    }
}
