package publish

import android.net.Uri

/** One tile of the publish grid: a picked picture or video, or the "add" tile (content://add_image). */
data class MediaItem(val uri: Uri, val isVideo: Boolean)
