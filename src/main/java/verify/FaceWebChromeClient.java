/*
 * Stores each page request in the shared FaceVerifier and then asks the face screen to check the
 * camera permission, with one flag pair for a camera request and another for a video. The screen
 * reports back through onPermissionResult for a camera request, or through startFaceCheck once a
 * video may be recorded.
 */
package verify;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvelix.tm.ui.mine.certification.name.NameCertificationFaceActivity;

/**
 * Passes the face page's camera and video requests through the screen's camera-permission check:
 * a camera request is answered with the permission result, a video request starts the recording.
 */
public final class FaceWebChromeClient extends WebChromeClient {
    private final NameCertificationFaceActivity activity;

    public FaceWebChromeClient(NameCertificationFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        FaceVerifier.getInstance().setPermissionRequest(request);
        // The request is stored before the check, so the check's result finds it whenever it comes
        // back.
        activity.ensureCameraPermission(false, true);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        FaceVerifier.getInstance().setVideoCallback(filePathCallback);
        activity.ensureCameraPermission(true, false);
        // Returning true tells WebView the app handles the chooser itself; filePathCallback must
        // then be answered later, which FaceVerifier does.
        return true;
    }

    /** The camera may be used: record the video the page asked for. */
    public void startFaceCheck() {
        FaceVerifier.getInstance().recordVideo(activity);
    }

    public void onPermissionResult(boolean granted) {
        FaceVerifier.getInstance().grantPermission(granted);
    }
}
