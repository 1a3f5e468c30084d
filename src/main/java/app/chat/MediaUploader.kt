/*
 * Builds each item's key from its purpose, its kind and a random UUID. The items are uploaded in
 * order on the io scheduler, and the server's answers are collected into one list for the
 * callback. init must supply a Context before content URIs can be read. release cancels uploads
 * still running and drops that Context.
 */
package app.chat

import android.content.Context
import android.net.Uri
import app.json.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

/**
 * Uploads files (content URIs or file paths) to the server's media store, one after another, and
 * hands back their keys ("avatar/image/<uuid>.jpg") in the same order on the main thread.
 */
object MediaUploader {
    /** What the file is for: the first part of its key. */
    enum class AuthResType(val dir: String) {
        HELLO("hello"), FEED("feed"), REAL("real"), REPORT("report"), AVATAR("avatar"), AUTH("auth"), INTRO("intro"), ALBUM("album")
    }

    /** The kind of file: the second part of its key. */
    enum class MediaType(val dir: String, val ext: String) {
        TYPE_IMAGE("image", "jpg"), TYPE_VIDEO("video", "mp4")
    }

    interface UploadCallback {
        fun onSuccess(paths: List<String>)
        fun onFailure(error: Throwable)
    }

    private var context: Context? = null
    /**
     * Holds every running upload so that release can cancel them all at once.
     */
    private val uploads = CompositeDisposable()

    fun init(context: Context) {
        // Only the application context is kept, so this object never holds an activity.
        this.context = context.applicationContext
    }

    fun release() {
        // clear disposes running uploads, so their callbacks never run, but the container stays
        // usable for later uploads.
        uploads.clear()
        context = null
    }

    fun uploadMedia(prefix: AuthResType, items: Collection<Any?>, folder: MediaType, callback: UploadCallback) {
        // The same purpose and kind apply to every item; each item gets its own UUID.
        upload(items.map { it to "${prefix.dir}/${folder.dir}/${UUID.randomUUID()}.${folder.ext}" }, callback)
    }

    fun uploadAudio(path: String, prefix: AuthResType, callback: UploadCallback) {
        // The extension comes from the path, so a/b.m4a uploads with .m4a. A path without a dot
        // gets aac.
        upload(listOf(path to "${prefix.dir}/audio/${UUID.randomUUID()}.${path.substringAfterLast('.', "aac")}"), callback)
    }

    private fun upload(files: List<Pair<Any?, String>>, callback: UploadCallback) {
        // concatMap starts each upload only after the previous one has answered, which keeps the
        // answers in item order. The first failure ends the chain and goes to onFailure, so no
        // partial list is delivered.
        uploads.add(Observable.fromIterable(files)
            .subscribeOn(Schedulers.io())
            .concatMap { (item, key) ->
                ApiClient.messageApi.uploadMedia(key, read(item).toRequestBody("application/octet-stream".toMediaTypeOrNull()))
            }
            .map { it.requireData() }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onFailure(it) }))
    }

    /**
     * Runs on the io thread. A Uri with no scheme or a file scheme is read as a path, and any
     * other Uri goes through the ContentResolver, which needs init. Any other object is read as
     * the file path given by its toString.
     */
    private fun read(item: Any?): ByteArray = when (item) {
        is Uri -> if (item.scheme == null || item.scheme == "file") File(item.path!!).readBytes()
            else context!!.contentResolver.openInputStream(item)!!.use { it.readBytes() }
        is File -> item.readBytes()
        else -> File(item.toString()).readBytes()
    }
}
