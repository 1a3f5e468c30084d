/*
 * Text-only posts go straight to publish. Picture posts first run MediaUploader, and publish runs
 * only from its onSuccess with the uploaded paths. Both routes end in one publishFeed call, whose
 * success or failure reaches the view while it is attached.
 */
package publish

import android.net.Uri
import app.chat.MediaUploader
import app.json.ApiClient
import app.ui2.joinToText
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter

/**
 * Publishes a post: text only (feed_type 3) or pictures (feed_type 0), which are uploaded first and
 * sent as their comma-joined keys. Videos go through PushVideoFeedService (feed_type 1).
 */
class FeedPublishPresenter : WeakViewPresenter<FeedPublishView>() {
    fun publishText(content: String?, topics: String?) {
        // Passes an empty photo string because nothing was uploaded.
        publish(3, "", content, topics)
    }

    fun publishImages(uris: List<Uri>, content: String?, topics: String?) {
        MediaUploader.uploadMedia(MediaUploader.AuthResType.FEED, uris, MediaUploader.MediaType.TYPE_IMAGE,
            object : MediaUploader.UploadCallback {
                override fun onSuccess(paths: List<String>) {
                    publish(0, paths.joinToText(), content, topics)
                }

                override fun onFailure(error: Throwable) {
                    view?.onError(error)
                }
            })
    }

    private fun publish(type: Int, photos: String, content: String?, topics: String?) {
        // A null content is sent as an empty string, while a null topics is passed on as null.
        mapResponse(ApiClient.messageApi.publishFeed(type, photos, content.orEmpty(), topics, 0, null, null, null, null, null, null))
            .subscribe({ view?.onPublishSuccess() }, { view?.onError(it) })
    }
}
