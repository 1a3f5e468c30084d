@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.app.Activity
import android.content.Intent
import com.renvelix.tm.ui.feed.photo.ImageContainActivity

/**
 * Opens the picker for a result under [requestCode]: the album, or the videos when [video] is set.
 * The earlier selection is cleared ("from" 4: ImageContainActivity answers only 0 and 4, and clears for any above 0),
 * and the picked pictures come back under result code 1004.
 */
@JvmOverloads
fun openImagePicker(activity: Activity?, requestCode: Int, video: Boolean = false) {
    val act = activity ?: return
    val intent = Intent(act, ImageContainActivity::class.java)
        .putExtra("type", if (video) 2 else 0)
        .putExtra("from", 4)
    act.startActivityForResult(intent, requestCode)
}

/** Notes which activity is on top (nothing else reads it yet). */
fun handleTopActivity(activity: Activity?) {
    activity?.logDebug("top activity: " + activity.localClassName)
}
