/*
 * Hosts the face-verification step in a WebView: it loads the url extra passed by CertFaceLauncher
 * and hands that WebView to a WebViewClient, a FaceWebChromeClient and the FaceVerifier singleton.
 * ensureCameraPermission either continues the face check through chromeClient or asks for camera
 * access, below API 23 through a rationale dialog that opens the app's settings page. The request
 * code used there returns in onActivityResult, which reruns the check with the saved retryOnResult
 * flag; code 17 goes to FaceVerifier instead. The dialog field is shared by the rationale buttons
 * and onDestroy.
 */
package com.renvelix.tm.ui.mine.certification.name;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.WebViewBinding;

import com.renvelix.tm.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import app.event.BooleanEvent;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import verify.FaceVerifier;
import verify.FaceWebChromeClient;

public final class NameCertificationFaceActivity extends BaseActivity {
    public static final CertFaceLauncher launcher = new CertFaceLauncher(null);
    /**
     * Request codes for the settings page: 100 comes back as ensureCameraPermission(true, …),
     * which starts the face check once granted, and 101 as ensureCameraPermission(false, …), which
     * reports the result to chromeClient.
     */
    private final int cameraRequestCode = 100;

    /**
     * Holds the rationale dialog while it is on screen; each of its buttons and onDestroy dismiss
     * it and set this field back to null.
     */
    private AlertDialog dialog;
    /**
     * Set in initView2; while it is still null, the granted branches of ensureCameraPermission do
     * nothing.
     */
    private FaceWebChromeClient chromeClient;

    private final int settingsRequestCode = 101;
    /**
     * Keeps the second argument of ensureCameraPermission across the trip to the settings page,
     * because onActivityResult has no other way to recover it.
     */
    private boolean retryOnResult;

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void initView2() {
        ItemIconTextBinding itemIconTextBinding;
        ImageView imageView;
        TextView textView;
        String string;
        Intent intent = getIntent();
        // A missing intent or extra makes the WebView load an empty string.
        if (intent == null || (string = intent.getStringExtra("url")) == null) {
            string = "";
        }
        WebViewBinding webViewBinding = (WebViewBinding) getBinding();
        if (webViewBinding != null) {
            itemIconTextBinding = webViewBinding.toolbarBinding;
        } else {
            itemIconTextBinding = null;
        }
        if (itemIconTextBinding != null) {
            imageView = itemIconTextBinding.icon;
        } else {
            imageView = null;
        }
        ClickUtils.setOnViewClick(imageView, () -> {
            finish();
            return Unit.INSTANCE;
        });
        WebViewBinding webViewBinding2 = (WebViewBinding) getBinding();
        if (webViewBinding2 != null && (itemIconTextBinding = webViewBinding2.toolbarBinding) != null) {
            textView = itemIconTextBinding.subtitleText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("实名认证");
        }
        WebViewBinding webViewBinding3 = (WebViewBinding) getBinding();
        if (webViewBinding3 != null) {
            WebView webView = webViewBinding3.webView;
            if (webView != null) {
                // Passing true also deletes the disk cache, so each visit fetches the page afresh.
                webView.clearCache(true);
            }
        }
        WebViewBinding webViewBinding4 = (WebViewBinding) getBinding();
        if (webViewBinding4 != null) {
            WebView webView2 = webViewBinding4.webView;
            if (webView2 != null) {
                // The clients are attached before loadUrl, so the very first page start already
                // reaches CallbackUrlAction.
                webView2.setWebViewClient(createWebViewClient());
            }
        }
        FaceWebChromeClient faceWebChromeClient2 = new FaceWebChromeClient(this);
        this.chromeClient = faceWebChromeClient2;
        WebViewBinding webViewBinding5 = (WebViewBinding) getBinding();
        WebView webView3 = webViewBinding5 != null ? webViewBinding5.webView : null;
        if (webView3 != null) {
            webView3.setWebChromeClient(faceWebChromeClient2);
        }
        FaceVerifier companion = FaceVerifier.getInstance();
        WebViewBinding webViewBinding6 = (WebViewBinding) getBinding();
        // FaceVerifier receives the WebView, or null when the binding is missing, together with
        // the application context rather than this activity.
        companion.init(webViewBinding6 != null ? webViewBinding6.webView : null, getApplicationContext());
        WebViewBinding webViewBinding7 = (WebViewBinding) getBinding();
        if (webViewBinding7 != null) {
            WebView webView4 = webViewBinding7.webView;
            if (webView4 != null) {
                webView4.loadUrl(string);
            }
        }
    }

    /**
     * Finishes on any BooleanEvent whatever its flag, whereas the form screen finishes only on a
     * true flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCertNameResultEvent(BooleanEvent booleanEvent) {
        finish();
    }

    @Override
    protected WebViewBinding createBinding(LayoutInflater layoutInflater) {
        return WebViewBinding.inflate(layoutInflater);
    }

    public NameCertificationFaceActivity() {
        super(true);
    }

    public static final void onCameraPermissionDenied(NameCertificationFaceActivity nameCertificationFaceActivity) {
        nameCertificationFaceActivity.onNoCameraPermission();
    }

    public static final AlertDialog getDialog(NameCertificationFaceActivity nameCertificationFaceActivity) {
        return nameCertificationFaceActivity.dialog;
    }

    /**
     * Lets CallbackUrlAction reach the binding, which it needs in order to hide the WebView.
     */
    public static final WebViewBinding getBindingOf(NameCertificationFaceActivity nameCertificationFaceActivity) {
        return (WebViewBinding) nameCertificationFaceActivity.getBinding();
    }

    /**
     * Clears FaceVerifier state, shows a long toast and closes the screen.
     */
    private final void onNoCameraPermission() {
        FaceVerifier.getInstance().reset();
        ToastUtils2.showToast(this, "没有相机权限，认证功能无法正常运行", 1);
        finish();
    }

    /**
     * z chooses what follows once the camera permission is held: true starts the face check, false
     * passes z2 to chromeClient.onPermissionResult. z2 is stored first so that a settings round
     * trip can replay it.
     */
    public final void ensureCameraPermission(boolean z, boolean z2) {
        this.retryOnResult = z2;
        if (!AppUtilsKt.hasCameraPermission(this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the request goes through checkPermissionsForView: its first callback
                // ends the screen through onNoCameraPermission, and the second calls this method
                // again with the same arguments, which then takes a granted branch if the
                // permission is now held.
                AppUtilsKt.checkPermissionsForView(this, 9, "", () -> {
                    onCameraPermissionDenied(this);
                    return Unit.INSTANCE;
                }, () -> {
                    ensureCameraPermission(z, z2);
                    return Unit.INSTANCE;
                });
            } else if (z) {
                // Below API 23 the rationale dialog is shown, and z picks the request code that
                // onActivityResult later maps back to the same z.
                requestCameraPermission(this.cameraRequestCode);
            } else {
                requestCameraPermission(this.settingsRequestCode);
            }
        } else if (z) {
            FaceWebChromeClient faceWebChromeClient = this.chromeClient;
            if (faceWebChromeClient != null) {
                faceWebChromeClient.startFaceCheck();
            }
        } else {
            FaceWebChromeClient faceWebChromeClient2 = this.chromeClient;
            if (faceWebChromeClient2 != null) {
                faceWebChromeClient2.onPermissionResult(z2);
            }
        }
    }

    private final void requestCameraPermission(int i) {
        AppUtilsKt.runSafely(() -> {
            ToastUtils2.showToast(this, "请前往系统设置中打开app的相机权限", 1);
            return Unit.INSTANCE;
        }, () -> {
            showPermissionDialogStatic(this, i);
            return Unit.INSTANCE;
        });
    }

    public static final void setDialog(NameCertificationFaceActivity nameCertificationFaceActivity, AlertDialog alertDialog) {
        nameCertificationFaceActivity.dialog = alertDialog;
    }

    private final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every started page is checked on the main thread against the callback address.
                AppUtilsKt.runOnMain(null, new CallbackUrlAction(url, NameCertificationFaceActivity.this));
            }

            // Leaves pages whose certificate is not trusted to the platform's default handling
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        };
    }

    public static final void showPermissionDialogStatic(NameCertificationFaceActivity nameCertificationFaceActivity, int i) {
        nameCertificationFaceActivity.showPermissionRationale(i);
    }

    private final void showPermissionRationale(int i) {
        NameCertificationFaceActivity nameCertificationFaceActivity = this;
        // setCancelable(false) leaves the two buttons as the only way to close the dialog, and
        // both clear the dialog field; the request code i is carried through to the settings page.
        this.dialog = new AlertDialog.Builder(this).setTitle("权限申请提示").setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！").setPositiveButton("确定", (dialogInterface, i2) -> onRationaleConfirm(nameCertificationFaceActivity, i, dialogInterface, i2)).setNegativeButton("取消", (dialogInterface, i2) -> onRationaleCancel(nameCertificationFaceActivity, dialogInterface, i2)).setCancelable(false).show();
    }

    private static final void onRationaleConfirm(NameCertificationFaceActivity nameCertificationFaceActivity, int i, DialogInterface dialogInterface, int i2) {
        AlertDialog alertDialog = nameCertificationFaceActivity.dialog;
        // The dialog is dismissed only if it is still showing, but the field is cleared either
        // way.
        if (alertDialog != null && alertDialog != null && alertDialog.isShowing()) {
            AlertDialog alertDialog2 = nameCertificationFaceActivity.dialog;
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
        }
        nameCertificationFaceActivity.dialog = null;
        nameCertificationFaceActivity.openAppSettings(i);
    }

    private final void openAppSettings(int i) {
        AppUtilsKt.runOnMain(null, () -> {
            // Targets this app's own details page in the system settings.
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
            // If no activity can handle the intent, nothing starts and no result arrives, so the
            // permission check is not rerun.
            if (getPackageManager().resolveActivity(intent, 0) != null) {
                startActivityForResult(intent, i);
            }
            return Unit.INSTANCE;
        });
    }

    private static final void onRationaleCancel(NameCertificationFaceActivity nameCertificationFaceActivity, DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = nameCertificationFaceActivity.dialog;
        if (alertDialog != null && alertDialog != null && alertDialog.isShowing()) {
            AlertDialog alertDialog2 = nameCertificationFaceActivity.dialog;
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
        }
        nameCertificationFaceActivity.dialog = null;
        // Cancelling resets FaceVerifier but, unlike onNoCameraPermission, leaves the screen open.
        FaceVerifier.getInstance().reset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 17 is tested first and handed to FaceVerifier unchanged; only 100 and 101 rerun the
        // permission check, using the flag saved before leaving.
        if (requestCode == 17) {
            FaceVerifier.getInstance().handleActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == this.cameraRequestCode) {
            // Example: leaving with code 101 while retryOnResult is true returns here as
            // ensureCameraPermission(false, true); if the permission is now held, chromeClient
            // receives true, otherwise it asks again.
            ensureCameraPermission(true, this.retryOnResult);
        } else if (requestCode == this.settingsRequestCode) {
            ensureCameraPermission(false, this.retryOnResult);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView;
        WebViewBinding webViewBinding = (WebViewBinding) getBinding();
        // Back first walks the WebView's history and leaves the screen only when there is no
        // earlier page.
        if (webViewBinding != null && (webView = webViewBinding.webView) != null && webView.canGoBack()) {
            WebViewBinding webViewBinding2 = (WebViewBinding) getBinding();
            if (webViewBinding2 != null) {
                WebView webView2 = webViewBinding2.webView;
                if (webView2 != null) {
                    webView2.goBack();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A rationale dialog still on screen is dismissed and the field cleared when the activity
        // is destroyed.
        AppUtilsKt.runOnMain(null, () -> {
            AlertDialog alertDialog = getDialog(this);
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            setDialog(this, null);
            return Unit.INSTANCE;
        });
        super.onDestroy();
    }

    public static final class CertFaceLauncher {
        public /* synthetic */ CertFaceLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CertFaceLauncher() {
        }

        /**
         * A null context starts nothing; str goes into the "url" extra that initView2 loads, and a
         * null str ends up there as an empty-string load.
         */
        public final void start(Context context, String str) {
            if (context != null) {
                Intent intent = new Intent(context, NameCertificationFaceActivity.class);
                intent.putExtra("url", str);
                context.startActivity(intent);
            }
        }
    }

}
