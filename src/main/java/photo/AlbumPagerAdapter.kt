/*
 * Builds a plain ImageView for each page on demand and hands it back as the page key. The pager
 * therefore compares pages by identity and removes that same view when the page is destroyed.
 */
package photo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui2.loadImage
import com.renvelix.tm.entity.MediaItem

/**
 * One page per gallery item, showing its picture (a video's cover). The list is the caller's, so a
 * removed item disappears on the next notifyDataSetChanged.
 */
class AlbumPagerAdapter(private val context: Context, private val items: List<MediaItem>) : PagerAdapter() {
    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // Falls back to cover only when image is the empty string, as for a video item.
        image.loadImage(items[position].image.ifEmpty { items[position].cover }, false)
        // Filling the container lets FIT_CENTER fit the picture inside the whole page.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // Pages are rebuilt after a change, so a deleted photo's page goes away.
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
