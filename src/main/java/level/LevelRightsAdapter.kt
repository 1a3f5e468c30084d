/*
 * Shows each LevelRightItem as a title and text row; highlight sets the title's selected state,
 * which the row layout can style.
 */
package level

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R

/** The list of ways to raise the wealth or charm level. */
class LevelRightsAdapter : BaseQuickAdapter<LevelRightItem, BaseViewHolder>(R.layout.item_level_right) {
    fun setData(items: List<LevelRightItem>) {
        // Replaces the whole list and redraws it.
        setList(items)
    }

    override fun convert(holder: BaseViewHolder, item: LevelRightItem) {
        holder.setText(R.id.level_right_title, item.title)
        holder.setText(R.id.level_right_content, item.content)
        holder.getView<TextView>(R.id.level_right_title).isSelected = item.highlight
    }
}
