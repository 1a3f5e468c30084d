/*
 * Binds each Tag to a row showing its name and a selection indicator, then reports row taps to
 * selectionListener along with the requested new state. The adapter never changes selectedItems
 * itself, so the caller must replace that list and refresh the rows.
 */
package interest

import org.jetbrains.anko.sdk27.coroutines.onClick
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Tag
import com.chad.library.adapter.base.BaseQuickAdapter

class InterestAdapter : BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.item_interest_tag) {
    var selectedItems: List<Tag> = mutableListOf()
    var selectionListener: ((Tag, Boolean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: Tag) {
        helper.setText(R.id.tag_text_view, item.name)
        val isSelected = selectedItems.any { it.tagId == item.tagId }
        helper.getView<View>(R.id.selected_indicator).visibility = if (isSelected) View.VISIBLE else View.GONE
        // The selection is rechecked at tap time rather than taken from binding; e.g. tapping a
        // selected tag passes false.
        helper.itemView.onClick {
            val isSelected = selectedItems.any { it.tagId == item.tagId }
            selectionListener?.invoke(item, !isSelected)
        }
    }
}
