/*
 * Binds NamedNumber items to rows that show their num, and forwards row clicks to a listener set
 * through doOnClick.
 */
package gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.NamedNumber
import app.ui2.onClick as click

class GiftNumAdapter : BaseQuickAdapter<NamedNumber, BaseViewHolder>(R.layout.item_gift_num) {

    var listener: ((num: NamedNumber) -> Unit)? = null
        private set

    override fun convert(helper: BaseViewHolder, item: NamedNumber) {
        helper.setText(R.id.giftNumTextView, item.num.toString())
        // The listener is read at click time, so a later doOnClick also applies to rows already
        // bound; a null listener ignores clicks.
        helper.itemView.click { listener?.invoke(item) }
    }

    fun doOnClick(listener: ((num: NamedNumber) -> Unit)?) {
        this.listener = listener
    }
}
