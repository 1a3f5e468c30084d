/*
 * Sends the entered name and ID number through the message API and passes the answer to the form
 * only while getView still returns it: on success the face page URL, on failure the loading reset
 * first and then the error.
 */
package verify;

import com.renvelix.tm.base.WeakViewPresenter;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

/**
 * Sends the name and ID number for real-name verification; the server answers the face-check page
 * that follows, if any.
 */
public final class CertNamePresenter extends WeakViewPresenter<CertNameView> {
    public void submit(String name, String identity) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().verifyIdentityFace(name, identity)).subscribe(face -> {
            CertNameView view = getView();
            if (view != null) {
                view.onNextStep(face.getUrl());
            }
        }, e -> {
            CertNameView view = getView();
            if (view != null) {
                view.hideLoadingOnFail();
                view.onError(e);
            }
        });
    }
}
