/*
 * Binds Gift items into grid cells, highlighting the cell whose gift_id matches the stored
 * selection and picking text colour and background by theme. The type given at construction
 * decides what each cell shows under the name and whether a label is visible, and it is passed
 * back with the item to the click listener. Callers load data through showPage, which cuts a list
 * into pages of eight, and move the highlight through setSelectedGiftId, which rebinds every cell.
 */
package app.gift

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui2.setClickAction as setOnSuspendClick
import app.ui2.levelBadgeText
import app.ui2.loadImage
import app.ui.setBackgroundRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.renvelix.tm.R
import com.renvelix.tm.entity.Gift
import com.renvelix.tm.internal.PickSugerApplication

/**
 * A theme of 1 selects the first colour and background variants; null or any other value selects
 * the second.
 */
class GiftGridAdapter(private val theme: Int? = 1, private val type: Int = 0) :
    BaseQuickAdapter<Gift, BaseViewHolder>(2131558774) {
    private var itemClickListener: ((Gift, Int?) -> Unit)? = null
    /**
     * Compared with each item's gift_id in convert, so only the matching cell is drawn as
     * selected.
     */
    private var selectedGiftId: Int = 0

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: Gift) {
        helper?.getView<ImageView>(R.id.ivGiftIcon)?.loadImage(item.icon, true)
        helper
            .getView<TextView>(R.id.tvGiftName)
            .setTextColor(
                if (theme != null && theme == 1) PickSugerApplication.instance.resources.getColor(R.color.cl_121314_f8d562)
                else PickSugerApplication.instance.resources.getColor(R.color.cl_FFFFFF)
            )
        helper?.getView<TextView>(R.id.tvGiftName)?.text = item.gift_name
        // With type 6 the cost line shows a count, so num 3 gives "x3"; any other type shows the
        // sale_coin badge text.
        if (type == 6) {
            helper?.getView<TextView>(R.id.tvGiftCost)?.text = "x" + item.num
        } else {
            helper?.getView<TextView>(R.id.tvGiftCost)?.text = item.sale_coin.levelBadgeText(context, 12)
        }
        if (type == 7) {
            helper?.setVisible(R.id.ivVipGiftLabel, true)
        } else {
            helper?.setVisible(R.id.ivVipGiftLabel, false)
        }
        if (selectedGiftId == item.gift_id) {
            helper?.getView<RoundedImageView>(2131362441)?.apply {
                setImageResource(R.drawable.gift_selected_bg)
                setBorderColor(ContextCompat.getColor(context, R.color.cl_FFCD6B))
            }
        } else {
            helper?.getView<RoundedImageView>(2131362441)?.apply {
                setImageResource(R.color.cl_CP_333237)
                setBorderColor(ContextCompat.getColor(context, R.color.cl_CP_333237))
            }
        }
        (helper?.getView<View>(R.id.clCell)).setBackgroundRes(
            if (selectedGiftId == item.gift_id) {
                // Passing 0 clears the background of cells that are not selected.
                if (theme != null && theme == 1) R.drawable.red_white_radius_bg1 else R.drawable.red_white_radius_bg
            } else 0
        )
        // The listener is read when the click happens, so a listener set after binding still
        // receives clicks.
        helper.itemView.setOnSuspendClick {
            itemClickListener?.invoke(item, type)
        }
    }

    fun getItemClickListener(): ((Gift, Int?) -> Unit)? {
        return itemClickListener
    }

    fun setItemClickListener(listener: ((Gift, Int?) -> Unit)?) {
        this.itemClickListener = listener
    }

    /**
     * A null id keeps the current selection but still redraws all cells.
     */
    fun setSelectedGiftId(giftId: Int?) {
        giftId?.let {
            selectedGiftId = it
        }
        notifyDataSetChanged()
    }

    // Shows one page of the gifts, eight per page.
    fun showPage(gifts: MutableList<Gift>, index: Int) {
        // With 20 gifts, page 2 starts at 16, and 24 exceeds 20, so the page holds items 16 to 19.
        if ((index + 1) * 8 > gifts.size) {
            setNewData(gifts.subList(index * 8, gifts.size).toMutableList())
        } else {
            setNewData(gifts.subList(index * 8, (index + 1) * 8).toMutableList())
        }
    }


}
