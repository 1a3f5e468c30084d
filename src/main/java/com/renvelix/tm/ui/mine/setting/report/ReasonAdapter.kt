/*
 * convert paints each row from the shared selectedReason and installs a click listener that
 * toggles it, then redraws every row and calls onChanged.
 */
package com.renvelix.tm.ui.mine.setting.report

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R

/**
 * The report reasons; one may be chosen at a time. Tapping the chosen one again clears it, and
 * every change is reported through onChanged.
 */
class ReasonAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_reason) {
    var onChanged: (() -> Unit)? = null

    /** The chosen reason, empty when none is. */
    var selectedReason: String = ""
        private set

    /**
     * setList swaps the rows but keeps selectedReason, so a reason also present in the new list
     * stays chosen.
     */
    fun setReasons(reasons: List<String>) {
        setList(reasons)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val text = holder.getView<TextView>(R.id.reason_text)
        text.text = item
        // Matching is by text, so equal reason strings highlight and toggle together.
        text.isSelected = item == selectedReason
        holder.itemView.setOnClickListener {
            selectedReason = if (item == selectedReason) "" else item
            notifyDataSetChanged()
            onChanged?.invoke()
        }
    }
}
