/*
 * Shows a bottom sheet listing the given strings. Tapping a row passes its position and text to
 * onSelected, then dismisses the sheet; the cancel view only dismisses it. The constructor does
 * all the setup: it inflates the layout, sets the peek height, fills the header views and hands
 * the rows to OptionAdapter, whose listener is set here.
 */
package com.renvelix.tm.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.R
import app.ui.binding.TitledRecyclerBinding
import app.ui2.dpToPx
import app.ui2.onClick
import app.ui2.hideView as setInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.setBackgroundRes

class ActionSheetDialog(context: Context, items: List<String>, title: String = "更多操作", cancel: String = "取消", onSelected: ((Int, String) -> Unit)? = null) :
    BottomSheetDialog(context) {

    private var binding: TitledRecyclerBinding? = null

    init {
        // 通过 ViewBinding 创建和填充布局
        val inflated = TitledRecyclerBinding.inflate(LayoutInflater.from(context))
        setContentView(inflated.root)
        binding = inflated

        // 设置底部弹出窗口的行为参数
        val container: View = findViewById<View>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(container)
        // 700 dp is converted to pixels for this display, so the sheet opens showing up to that
        // much of its content.
        bottomSheetBehavior.peekHeight = context.dpToPx(700)

        // 配置弹出窗口的自定义属性
        window?.setBackgroundDrawable(null)
        try {
            (binding?.root as ViewGroup).setBackgroundRes(0)
        } catch (ignored: Exception) {
        }
        // The title text goes into the footer view; a blank title hides that view.
        binding?.footer?.let { footer ->
            if (title.isNotBlank()) {
                footer.text = title
            } else {
                footer.setInvisible()
            }
        }

        // The cancel text goes into the title view, which dismisses on tap; a blank cancel label
        // keeps the layout's own text.
        binding?.title?.let { cancelView ->
            if (cancel.isNotBlank()) {
                cancelView.text = cancel
            }
            cancelView.onClick {
                dismiss()
            }
        }

        binding?.list?.layoutManager = LinearLayoutManager(context)
        binding?.list?.adapter = OptionAdapter().apply {
            // The caller's callback runs before dismiss; with no onSelected, a tap only dismisses.
            this.listener = { index, item ->
                onSelected?.invoke(index, item)
                dismiss()
            }
            this.setNewInstance(items.toMutableList())
        }
    }

    inner class OptionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option) {
        var listener: ((Int, String) -> Unit)? = null
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.getView<TextView>(R.id.text_view).text = item
            helper.itemView.onClick {
                // adapterPosition is read at tap time, so the index is the row's current position.
                listener?.invoke(helper.adapterPosition, item)
            }
        }
    }
}
