/*
 * Binds hot topic items to list rows: the name with a hash and space in front, its remark and a
 * formatted count. Taps on a row go to the click callback and do nothing when it is null.
 */
package app.search

import app.ui2.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Topic

class TopicHotAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_hot_topic) {

    var click: ((Topic) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.setText(R.id.topicTv, "# ${item.name}")
        holder.setText(R.id.descTv, item.topicRemark)
        holder.setText(R.id.countTv, context.getString(R.string.topic_hot_count, item.num))
        holder.itemView.onClick {
            click?.invoke(item)
        }
    }
}
