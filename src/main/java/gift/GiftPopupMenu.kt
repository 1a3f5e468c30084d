/*
 * Shows the gift-count presets in a focusable popup list, at a screen position computed from an
 * anchor. A click on a preset calls onSelect and then dismisses the window, which in turn calls
 * onDismiss, so onSelect always comes first. An outside touch dismisses the window without any
 * selection.
 */
package gift

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvelix.tm.entity.NamedNumber

/**
 * 礼物数量选择菜单：列出数量预设，选中后回调并关闭；关闭时回调 onDismiss
 */
class GiftPopupMenu(
    context: Context,
    presets: List<NamedNumber>,
    onDismiss: () -> Unit,
    private val onSelect: (NamedNumber) -> Unit,
) {
    private val adapter = GiftNumAdapter()
    private val listView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@GiftPopupMenu.adapter
    }
    private val popupWindow = PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        setOnDismissListener { onDismiss() }
    }

    init {
        adapter.setNewInstance(presets.toMutableList())
        adapter.doOnClick {
            onSelect(it)
            popupWindow.dismiss()
        }
    }

    // position 1：显示在 anchor 上方，offset 为水平偏移
    fun show(anchor: View, position: Int, offset: Int) {
        // Measuring with no limits gives the list its full height before the popup exists, which
        // placing it above the anchor needs.
        listView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // With the anchor's top at 1500 px and a list 400 px tall, position 1 puts the popup at
        // 1100, so it ends on the anchor; any other value puts it right below the anchor.
        val y = if (position == 1) location[1] - listView.measuredHeight else location[1] + anchor.height
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + offset, y)
    }
}
