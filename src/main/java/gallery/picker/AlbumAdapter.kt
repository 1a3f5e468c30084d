/*
 * Binds each image path to a grid cell with its thumbnail, a border on the one previewed cell, and
 * an order badge for paths the shared ImagePicker reports as selected. Tapping the check icon adds
 * or removes the path from the picker's selection. Tapping the thumbnail previews it through the
 * SelectionListener. The showBadge flag, set from outside, turns checking off.
 */
package gallery.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.loadImage
import app.ui2.onClick
import app.ui2.hideView as setVisible
import app.ui2.showView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrimex.picker.ImagePicker
import com.renvelix.tm.R

class AlbumAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    var listener: SelectionListener? = null
    /**
     * Starts at 0, so the first cell is bordered before anything is tapped.
     */
    private var selectedPosition: Int = 0
    private val picker = ImagePicker.getInstance()
    var showBadge = true
    override fun convert(helper: BaseViewHolder, item: String) {
        var imageView: ImageView = helper.getView(R.id.imageView)
        imageView.loadImage(item, false)//用我们封装的
        helper.setGone(R.id.maskView,showBadge)
        if(selectedPosition == helper.absoluteAdapterPosition){
            helper.getView<View>(R.id.ivBorder).showView()
        }else{
            helper.getView<View>(R.id.ivBorder).setVisible()
        }

        if(picker.isSelected(item)){
            helper.getView<TextView>(R.id.tvIndex).showView()
            // The badge number is the path's 1-based place in the picker's selection list, so the
            // third selected path shows 3.
            helper.getView<TextView>(R.id.tvIndex).text = (picker.selectedImages.indexOf(item)+1).toString()
        }else{
            helper.getView<TextView>(R.id.tvIndex).setVisible()
        }

        // Toggles the selection of this item, at most 9 can be selected
        helper.getView<View>(R.id.ivCheck).onClick{
            if (showBadge){
                val tvIndex: TextView = helper.getView(R.id.tvIndex)
                if(tvIndex.visibility == View.GONE){
                    if(picker.getSelectedCount() < 9){
                        tvIndex.showView()
                        // The number is set on the view before the picker is updated, so with 4
                        // already selected the badge reads 5.
                        tvIndex.text = (picker.getSelectedCount() + 1).toString()
                        picker.updateSelection(helper.absoluteAdapterPosition,item,true)
                    }else{
                        listener?.onLimitReached()
                    }
                }else{
                    picker.updateSelection(helper.absoluteAdapterPosition,item,false)
                    // A full rebind is needed because removing a path shifts the indexOf-based
                    // numbers of every path selected after it.
                    notifyDataSetChanged()
                }
            }
        }
        helper.getView<View>(R.id.imageView)?.onClick{
            listener?.onPhotoPicked(item,helper.absoluteAdapterPosition)
            selectedPosition = helper.absoluteAdapterPosition
            notifyDataSetChanged()
        }
    }

    interface SelectionListener {
        fun onPhotoPicked(path: String,position: Int)
        fun onLimitReached()
    }
}
