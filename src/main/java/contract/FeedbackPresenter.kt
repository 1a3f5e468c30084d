/*
 * submit either sends at once or compresses, uploads and then sends. On success, send posts
 * FeedbackEvent before telling the view. Upload and request failures reach onError only while the
 * view is still there.
 */
package contract

import android.net.Uri
import app.chat.MediaUploader
import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter
import com.renvelix.tm.internal.ImageCompressor
import event.FeedbackEvent
import org.greenrobot.eventbus.EventBus

/**
 * Sends a feedback: the images are compressed and uploaded first, then the text goes with their
 * keys. parentId 0 starts a new feedback thread, any other id adds to that thread. FeedbackEvent
 * tells an open feedback list to reload.
 */
class FeedbackPresenter : WeakViewPresenter<FeedbackContract.View>() {
    fun submit(content: String, uris: List<Uri>, parentId: Int) {
        if (uris.isEmpty()) {
            // With no images, the photos field is an empty string.
            send(content, "", parentId)
            return
        }
        ImageCompressor.INSTANCE.compressList(uris) { compressed ->
            MediaUploader.uploadMedia(MediaUploader.AuthResType.REPORT, compressed, MediaUploader.MediaType.TYPE_IMAGE,
                object : MediaUploader.UploadCallback {
                    // Upload keys are joined with commas, so [a, b] becomes "a,b".
                    override fun onSuccess(paths: List<String>) = send(content, paths.joinToString(","), parentId)

                    override fun onFailure(error: Throwable) {
                        view?.onError(error)
                    }
                })
        }
    }

    private fun send(content: String, photos: String, parentId: Int) {
        // takeIf turns parentId 0 into null, while 7 is sent as 7.
        mapResponse(ApiClient.messageApi.doFeedback(photos, content, parentId.takeIf { it != 0 })).subscribe({
            EventBus.getDefault().post(FeedbackEvent())
            view?.onSubmitSuccess()
        }, { view?.onError(it) })
    }
}
