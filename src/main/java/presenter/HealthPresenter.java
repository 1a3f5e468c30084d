/*
 * Chains two asynchronous steps: MediaUploader uploads the image paths and returns their keys,
 * then the joined keys go to submitHealth. A failure at either step ends in the callback's
 * onFailure, which reports to the view only while it is attached.
 */
package presenter;

import android.app.Activity;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.List;

import app.chat.MediaUploader;
import app.json.ApiClient;
import app.ui2.AppUtilsKt;
import event.CertificationChangedEvent;

/**
 * Health certificate: uploads the pictures, then submits their keys for review. On success the
 * change is announced and the form closes; a failure goes to the view's onError.
 */
public final class HealthPresenter extends WeakViewPresenter<ErrorView> {
    public void submitImages(Collection<String> paths) {
        MediaUploader.INSTANCE.uploadMedia(MediaUploader.AuthResType.AUTH, (Collection) paths, MediaUploader.MediaType.TYPE_IMAGE, new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> keys) {
                // Keys are joined with commas, so ["k1", "k2"] becomes "k1,k2". Here
                // this::onFailure is the callback's own method, so submit errors take the same
                // path as upload errors.
                AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().submitHealth(String.join(",", keys))).subscribe(ok -> {
                    EventBus.getDefault().post(new CertificationChangedEvent());
                    // instanceof is false for a null view, so a detached view is not finished.
                    if (getView() instanceof Activity) {
                        ((Activity) getView()).finish();
                    }
                }, this::onFailure);
            }

            @Override
            public void onFailure(Throwable error) {
                ErrorView view = getView();
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }
}
