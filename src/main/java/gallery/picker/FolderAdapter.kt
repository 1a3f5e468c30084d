/*
 * Binds each ImageItem folder to a list row showing its name, image count and cover, and reports
 * row taps with the row's position through the optional onItemClick callback.
 */
package gallery.picker

import android.widget.ImageView
import app.ui2.loadImage
import app.ui2.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.data.ImageItem

class FolderAdapter : BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.layout_gallery_album_list) {
    var onItemClick: ((Int, ImageItem) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: ImageItem) {
        helper.setText(R.id.tvTitle, item.name)
        // A folder whose imagePaths is null shows a count of 0.
        val size = item.imagePaths?.size ?: 0
        helper.setText(R.id.tvCount, "$size")
        helper.itemView.onClick {
            onItemClick?.invoke(helper.adapterPosition, item)
        }
        var imageView: ImageView = helper.getView(R.id.ivCover)
        imageView.loadImage(item.coverPath, false)
    }

}
