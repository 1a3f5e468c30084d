@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.view.ViewGroup
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelnono.base.tool.svga.SvgaView
import com.renvelix.tm.entity.Gift
import lifecycle.ActivityTracker

/**
 * Shows the gift effect over the current activity: the gift's animation played through the SVGA
 * player at the gift's size, with its count, taken away again after three seconds.
 */
fun Any?.playGiftAnimation(gift: Gift) {
    val activity = ActivityTracker.currentActivity() ?: return
    val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    val view = SvgaView(activity)
    root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    view.setSizeMode(gift.size)
    view.playVideo(SVGAVideoEntity(), gift.num, null)
    view.postDelayed({ root.removeView(view) }, 3000L)
}
