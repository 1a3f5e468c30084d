/*
 * A single shared instance holds at most one pending request of each kind from the page: a
 * file-chooser callback for a video, and a camera permission request. FaceWebChromeClient stores
 * them as the page asks for them. The face screen answers them after its permission check or video
 * capture. Each stored request is answered once, by being granted, denied or given null, before it
 * is dropped or replaced.
 */
package verify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The face check of the real-name page runs in a WebView: the page asks for the camera (a
 * permission request) or for a recorded video (a file chooser). This holds the page's pending
 * request and answers it once the user has granted the camera or recorded the video.
 */
public final class FaceVerifier {
    /** Request code of the video recording; the face screen forwards its result here. */
    public static final int VIDEO_REQUEST = 17;
    /**
     * Created eagerly and shared by every screen, so a pending request outlives the screen that
     * stored it until it is answered or reset is called.
     */
    private static final FaceVerifier INSTANCE = new FaceVerifier();
    private ValueCallback<Uri[]> videoCallback;
    private PermissionRequest permissionRequest;

    private FaceVerifier() {
    }

    public static FaceVerifier getInstance() {
        return INSTANCE;
    }

    /** Lets the page run its scripts, keep its storage and play the camera stream. */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(WebView webView, Context context) {
        // A null WebView returns before the context is used.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setDatabasePath(context.getDir("face", Context.MODE_PRIVATE).getPath());
    }

    void setVideoCallback(ValueCallback<Uri[]> callback) {
        // reset answers any earlier chooser callback with null, since WebView expects every
        // chooser callback to be answered. It also denies a pending camera request, so a new
        // chooser starts with nothing else outstanding.
        reset();
        videoCallback = callback;
    }

    void setPermissionRequest(PermissionRequest request) {
        if (permissionRequest != null) {
            permissionRequest.deny();
        }
        permissionRequest = request;
    }

    /** Records a video with the camera for the page's file chooser. */
    void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /** Answers the page's camera request. */
    void grantPermission(boolean granted) {
        PermissionRequest request = permissionRequest;
        // The field is cleared before the request is answered, so a second call, for example from
        // reset, finds nothing and cannot answer the same request twice.
        permissionRequest = null;
        if (request == null) {
            return;
        }
        if (granted) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    /** Hands the recorded video (or nothing, when cancelled) to the page. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and so is a result with no chooser waiting,
        // such as one arriving after reset.
        if (requestCode != VIDEO_REQUEST || videoCallback == null) {
            return;
        }
        // A cancelled capture, or one that returns no data, is passed on as null rather than an
        // empty array; WebView reads null as a cancelled choice.
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        videoCallback.onReceiveValue(video != null ? new Uri[]{video} : null);
        videoCallback = null;
    }

    /** Drops what the page is waiting for, answering it with nothing. */
    public void reset() {
        if (videoCallback != null) {
            videoCallback.onReceiveValue(null);
            videoCallback = null;
        }
        // Denies whatever camera request is still pending.
        grantPermission(false);
    }
}
