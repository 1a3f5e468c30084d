/*
 * Shows a growing list of image paths in a RecyclerView, one fixed-width ImageView per item. Paths
 * are appended through addPath, the view holder forces each inflated image to the width given to
 * the adapter, and binding loads the path at that position with Glide.
 */
package gallery.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvelix.tm.R

class ImageAdapter(private val context: Context?, private val itemW: Int) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    private val nl: MutableList<String> = mutableListOf()
    /**
     * Appends to the end and then rebinds every visible item, since no range notification is sent.
     */
    fun addPath(path: String) {
        nl.add(path)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val imageView: ImageView? = holder.getImageView()
        if (imageView != null) {
            Glide.with(imageView).load(nl.get(position)).into(imageView)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view, itemW)

    }

    override fun getItemCount(): Int {
        return nl.size
    }


    class ImageViewHolder(itemView: View, itemW: Int) : RecyclerView.ViewHolder(itemView) {
        private var imageView: ImageView? = null

        fun getImageView(): ImageView? {
            return imageView
        }

        init {
            imageView = itemView.findViewById(R.id.image)
            // Only the width is overridden; the height stays as declared in the item layout.
            val l = imageView?.layoutParams as LinearLayout.LayoutParams
            l.width = itemW
            imageView?.layoutParams = l
        }
    }
}
