/*
 * Receives each profile change once the server has it: an avatar or photo upload, a photo deletion
 * by id, and the saved profile.
 */
package mvp;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.MediaItem;

/**
 * The profile editor as ProfilePresenter sees it.
 */
public interface ProfileContractView extends ErrorView {
    /** The new avatar was stored; status 1 is under review, 2 refused; tip says so. */
    void onAvatarUploaded(String url, int status, String tip);

    /** A photo was added to the gallery; removeOne puts it first as under review. */
    void onPhotoAdded(MediaItem photoCard, boolean removeOne);

    /**
     * photoId is the id that was passed to deletePhoto.
     */
    void onPhotoDeleted(long photoId);

    /** The profile was saved and the stored user reloaded. */
    void onProfileSaved();
}
