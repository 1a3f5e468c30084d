@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import app.ui.binding.FourTextBinding
import app.ui.binding.ItemInfoBinding2
import com.renvelix.tm.entity.Remind3Item
import com.renvelix.tm.entity.RemindDialogItem
import com.renvelix.tm.view.Remind3Dialog
import com.renvelix.tm.view.dialog.RemindDialog2
import lifecycle.ActivityTracker

/**
 * A [RemindDialogItem] dialog: the first and second buttons run [onFirst] and [onSecond] and
 * close it; [onDismiss] runs when it is cancelled with back or a tap outside.
 */
@JvmOverloads
fun showRemindDialog(
    context: Context?,
    item: RemindDialogItem,
    onFirst: (() -> Unit)? = null,
    onSecond: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    val ctx = context ?: ActivityTracker.currentActivity() ?: return
    val content = RemindDialog2(ctx, item)
    val dialog = ctx.showCustomDialog(content, item.cancelable) ?: return
    dialog.setOnCancelListener { onDismiss?.invoke() }
    val binding = FourTextBinding.bind(content.getChildAt(0))
    binding.labelTwo?.setOnClickListener {
        dialog.dismiss()
        onFirst?.invoke()
    }
    binding.labelThree?.setOnClickListener {
        dialog.dismiss()
        onSecond?.invoke()
    }
}

/** A [Remind3Item] dialog with two buttons and a bottom tip; each runs its action and closes it. */
@JvmOverloads
fun showRemind3Dialog(
    context: Context?,
    item: Remind3Item,
    onFirst: (() -> Unit)? = null,
    onSecond: (() -> Unit)? = null,
    onBottomTip: (() -> Unit)? = null,
) {
    val ctx = context ?: ActivityTracker.currentActivity() ?: return
    val content = Remind3Dialog(ctx, item)
    val dialog = ctx.showCustomDialog(content, item.isCancel) ?: return
    val binding = ItemInfoBinding2.bind(content.getChildAt(0))
    for ((button, action) in listOf(binding.timeText to onFirst, binding.priceText to onSecond, binding.nameText to onBottomTip)) {
        button?.setOnClickListener {
            dialog.dismiss()
            action?.invoke()
        }
    }
}
