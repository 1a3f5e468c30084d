/*
 * An image goes through compression, then upload to storage, then a server call that stores the
 * returned key as the avatar or as a new photo; a failure at any of these steps dismisses the
 * loading dialog and reports to the view. saveProfile converts the form texts to numbers and codes
 * and sends them. It then fetches the user again and stores it before telling the view.
 */
package mvp

import android.net.Uri
import app.chat.AppContext
import app.chat.LoadingDialogHolder
import app.chat.MediaUploader
import app.chat.UserSession
import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.R
import com.renvelix.tm.base.WeakViewPresenter
import com.renvelix.tm.internal.ImageCompressor

/**
 * Saves the profile editor's changes: the avatar, gallery photos and the profile fields. Each
 * change goes to the server first; a saved profile is read back into UserSession, so it shows
 * again after a restart.
 */
class ProfilePresenter : WeakViewPresenter<ProfileContractView>() {
    /** Uploads the picked image as the avatar, or as a new gallery photo. */
    fun uploadImage(uri: Uri, avatar: Boolean) {
        ImageCompressor.INSTANCE.compressList(listOf(uri)) { compressed ->
            val prefix = if (avatar) MediaUploader.AuthResType.AVATAR else MediaUploader.AuthResType.ALBUM
            MediaUploader.uploadMedia(prefix, compressed, MediaUploader.MediaType.TYPE_IMAGE, object : MediaUploader.UploadCallback {
                override fun onSuccess(paths: List<String>) {
                    // Only the first returned path is used.
                    if (avatar) saveAvatar(paths[0]) else addPhoto(paths[0])
                }

                override fun onFailure(error: Throwable) = failed(error)
            })
        }
    }

    private fun saveAvatar(key: String) {
        mapResponse(ApiClient.messageApi.uploadAvatar(key)).subscribe({
            LoadingDialogHolder.instance.dismissDialog()
            // A missing status counts as 0, which gives the success tip; when the response has no
            // avatar, the uploaded key is shown instead.
            val status = it.status ?: 0
            val tip = when (status) {
                1 -> "头像已提交，审核中"
                2 -> "头像未通过审核"
                else -> "头像修改成功"
            }
            view?.onAvatarUploaded(it.avatar ?: key, status, tip)
        }, ::failed)
    }

    private fun addPhoto(key: String) {
        mapResponse(ApiClient.messageApi.addPhotoCard(key, 0)).subscribe({
            LoadingDialogHolder.instance.dismissDialog()
            // The view gets the new photo with removeOne false.
            view?.onPhotoAdded(it, false)
        }, ::failed)
    }

    fun deletePhoto(photoId: Long) {
        mapResponse(ApiClient.messageApi.deleteGalleryPhoto(photoId))
            .subscribe({ view?.onPhotoDeleted(photoId) }, { view?.onError(it) })
    }

    /**
     * height and weight come as shown ("175cm", "62kg"), income as the text of one of the income
     * options; a blank value leaves that field out.
     */
    fun saveProfile(
        avatar: String?, nick: String, birthday: String, height: String, weight: String, province: String, city: String,
        profession: String, education: String, nature: Int?, emotional: Int?, appointment: Int?, tags: String, income: String,
    ) {
        val incomes = AppContext.getContext().resources.getStringArray(R.array.income_options)
        // indexOf gives 0-based positions, so the first option becomes code 1 and the third
        // becomes 3; text that matches no option gives null.
        val incomeCode = incomes.indexOf(income).takeIf { it >= 0 }?.plus(1)
        // The user is fetched only after the edit succeeds; if either call fails, the error
        // reaches onError and UserSession is left unchanged.
        mapResponse(
            ApiClient.messageApi.editUser(
                nick, avatar, birthday, number(height), number(weight), incomeCode, province, city, null,
                profession, education, nature, emotional, appointment, tags,
            )
        ).flatMap { mapResponse(ApiClient.messageApi.getUser(null, true)) }
            .subscribe({
                UserSession.saveUser(it)
                view?.onProfileSaved()
            }, { view?.onError(it) })
    }

    /**
     * Keeps only the digits, so "175cm" gives 175 and "62kg" gives 62; a blank or digit-free text
     * gives null. "1.75m" would also give 175.
     */
    private fun number(text: String): Int? = text.filter(Char::isDigit).toIntOrNull()

    private fun failed(error: Throwable) {
        // Both upload paths end either here or in their success callbacks, and each of these
        // dismisses the loading dialog.
        LoadingDialogHolder.instance.dismissDialog()
        view?.onError(error)
    }
}
