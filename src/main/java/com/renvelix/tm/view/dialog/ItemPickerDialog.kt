/*
 * Shows a bottom sheet list of strings and reports the one tapped. setupViews gives the
 * RecyclerView an adapter built from a mutable copy of items, with one text row per entry. Tapping
 * a row invokes callback with that string and then dismisses; tapping the title only dismisses.
 * With a null callback, picking a row behaves like closing.
 */
package com.renvelix.tm.view.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.applyInsets as setTopPadding
import app.ui.binding.TitledListBinding
import app.ui2.ClickUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.R

class ItemPickerDialog(context: Context, private val items: List<String>, val callback: ((String) -> Unit)?) : BottomSheetDialog(context) {

    private var binding: TitledListBinding? = null

    init {
        // Inflate layout using View binding
        binding = TitledListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        setupViews()

        window?.setBackgroundDrawable(null)
        // Any failure while applying the top padding is ignored so the list still shows.
        try {
            (binding?.root as ViewGroup).setTopPadding(0)
        } catch (e: Exception) {

        }
    }

    private fun setupViews() {
        // Setup RecyclerView
        binding?.itemList?.layoutManager = LinearLayoutManager(context)
        binding?.itemList?.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.half_dialog_title_item, items.toMutableList()
        ) {
            // convert runs each time a row is bound, so recycled rows get a fresh listener that
            // captures the item now shown.
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.item_title, item)
                
                // Item click listener
                ClickUtils.setOnViewClick(helper.getView(R.id.item_title)) {
                    callback?.invoke(item)
                    dismiss()
                }
            }
        }
        
        // Close button click listener
        ClickUtils.setOnViewClick(binding?.titleText) {
            dismiss()
        }
    }
}
