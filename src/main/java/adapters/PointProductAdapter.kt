/*
 * Binds exchangeable rewards and labels the amount as cash or coins by isMoneyChange. Exchange
 * taps go to one optional listener.
 */
package adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Reward

/**
 * The products points can be exchanged for: cash (type 1, value in yuan) or coins. The exchange
 * button hands its product to the listener set with setOnExchangeClick.
 */
class PointProductAdapter : BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_point_product) {
    /**
     * Null until setOnExchangeClick is called; a tap before then does nothing.
     */
    private var onExchange: ((Reward) -> Unit)? = null

    fun setOnExchangeClick(action: (Reward) -> Unit) {
        onExchange = action
    }

    override fun convert(holder: BaseViewHolder, item: Reward) {
        holder.setText(R.id.point_money, if (item.isMoneyChange) "${item.money}元" else "${item.money}金币")
        holder.setText(R.id.point_value, "${item.points}积分")
        // The field is read on click, so a listener set after binding still applies.
        holder.getView<View>(R.id.point_exchange).setOnClickListener { onExchange?.invoke(item) }
    }
}
