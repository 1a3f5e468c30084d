/*
 * Binds VideoItem rows into cells that show a rounded thumbnail, a radio icon and an mm:ss
 * duration, and tracks at most one selected position. Clicking the radio toggles selectedPosition,
 * rebinds everything and reports to selectListener the item and whether a selection remains.
 * selectionEnabled blocks those clicks and drives the divider's visibility.
 */
package gallery.picker

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.ui2.loadImage as loadRoundedImage
import app.ui.setImageRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.renvelix.tm.R
import com.renvelix.tm.entity.VideoItem
import org.jetbrains.anko.sdk27.coroutines.onClick

class VideoSelectAdapter(context: Context?) :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_select_video) {

    var selectedPosition = -1
    var selectListener: ((VideoItem, Boolean) -> Unit)? = null
    var selectionEnabled = true

    val selectedItem: VideoItem?
        get() = if (selectedPosition in data.indices) data[selectedPosition] else null

    override fun convert(holder: BaseViewHolder, item: VideoItem) {

        val imageView = holder.getView<RoundedImageView>(R.id.videoImage)
        imageView.loadRoundedImage(item.filePath, false)
        // The divider is gone while selection is enabled and shown while it is disabled.
        holder.setGone(R.id.selDivider, selectionEnabled);
        val selImage = holder.getView<ImageView>(R.id.sel)
        if (selectedPosition == holder.absoluteAdapterPosition) {
            selImage.setImageRes(R.drawable.btn_radio_on)
        } else {
            selImage.setImageRes(R.drawable.btn_radio_off)
        }
        selImage.onClick {
            if (!selectionEnabled)return@onClick
            // Clicking the selected cell clears the selection to -1, and clicking another cell
            // moves the selection there.
            selectedPosition = if (selectedPosition == holder.absoluteAdapterPosition) {
                -1
            } else {
                holder.absoluteAdapterPosition
            }
            notifyDataSetChanged()
            selectListener?.invoke(item, selectedPosition != -1)
        }

        // Minutes are not capped at 59: 125 seconds shows 02:05, and 3725 shows 62:05.
        holder.getView<TextView>(R.id.videoTime).text = String.format("%02d:%02d", item.duration / 60, item.duration % 60)

    }


}
