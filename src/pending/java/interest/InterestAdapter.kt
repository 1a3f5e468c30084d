package interest

import J7.b
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Tag
import g1.c_2

class InterestAdapter : c_2<Tag, BaseViewHolder>(R.layout.item_interest_tag) {
    var selectedItems: List<Tag> = mutableListOf()
    var selectionListener: ((Tag, Boolean) -> Unit)? = null

    override fun m(helper: BaseViewHolder, item: Tag) {
        helper.setText(R.id.tag_text_view, item.name)
        val isSelected = selectedItems.any { it.tagId == item.tagId }
        helper.getView<View>(R.id.selected_indicator).visibility = if (isSelected) View.VISIBLE else View.GONE
        helper.itemView.b {
            // Re-read on click because selectedItems may be replaced after binding; the listener
            // gets the requested state, and this adapter never changes selectedItems.
            val isSelected = selectedItems.any { it.tagId == item.tagId }
            selectionListener?.invoke(item, !isSelected)
        }
    }
}
