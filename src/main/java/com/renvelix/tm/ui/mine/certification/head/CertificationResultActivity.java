/*
 * Runs the face-verification step of real-person certification for a photo path passed in by the
 * previous screen. The action button and the retry button of the failure dialog both call
 * prepareFaceVerify. It shows loadingDialog and asks getRealInfo for verification parameters using
 * the "paths" extra. The returned FaceVerification goes to startFaceSdk, which initialises
 * WbCloudFaceVerifySdk; once the SDK login succeeds, startFaceVerify runs the face check. A
 * passing check calls submitRealVerification, and showResultDialog then shows either a success
 * reminder that finishes the screen or a failure reminder that offers a retry. Each error path
 * shown here cancels loadingDialog.
 */
package com.renvelix.tm.ui.mine.certification.head;

import app.dialog.MessageProgressDialog;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.FaceVerification;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.binding.ConstraintButtonBinding;
import app.ui.binding.FrameImageTextBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.json.ApiClient;

import org.greenrobot.eventbus.EventBus;

import event.CertificationChangedEvent;

import toast.ToastUtils2;

import org.jetbrains.anko.internals.AnkoInternals;

import io.reactivex.rxjava3.core.Observable;

/**
 * 真人认证人脸核验页面
 */
public final class CertificationResultActivity extends BaseActivity {

    /**
     * Shared starter; its start method requires the photo path that prepareFaceVerify later reads.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created in initView2, shown when prepareFaceVerify begins, and cancelled by every failure
     * branch and by showResultDialog. The null checks around it cover any use before initView2 has
     * run.
     */
    private MessageProgressDialog loadingDialog;

    public CertificationResultActivity() {
        super(false);
    }

    
        @Override
        protected void initView2() {
            TextView tvTitle = null;
            loadingDialog = new MessageProgressDialog(this, R.string.loading, false);
            ImageView ivBack = null;
            FrameImageTextBinding frameImageTextBinding;
            if (getBinding() != null && (frameImageTextBinding =
                    ((ConstraintButtonBinding)getBinding()).statusInclude) != null) {
                ivBack = frameImageTextBinding.iconImage;
            }
            final class BackClickAction extends Lambda implements Function0 {
                public final void run() {
                    CertificationResultActivity.this.finish();
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                BackClickAction() {
                    super(0);
                }
            }
            ClickUtils.setOnViewClick(ivBack, new BackClickAction());
            final class StartClickAction extends Lambda implements Function0 {
                public final void run() {
                    // The action button uses the same retry entry point, so the first attempt and
                    // later retries run the identical sequence.
                    CertificationResultActivity.onRetryClicked(CertificationResultActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                StartClickAction() {
                    super(0);
                }
            }
            ClickUtils.setOnViewClick(getBinding() != null ? ((ConstraintButtonBinding)getBinding()).actionButton : null,
                    new StartClickAction());

            if (getBinding() != null) {
                FrameImageTextBinding frameImageTextBinding2 =
                        ((ConstraintButtonBinding)getBinding()).statusInclude;
                if (frameImageTextBinding2 != null) {
                    tvTitle = frameImageTextBinding2.labelText;
                }
            }
            if (tvTitle != null) {
                tvTitle.setText("真人认证");
            }
        }

        @Override
        public boolean shouldSkipPaddedViews() {
            return true;
        }



        @Override
        protected ConstraintButtonBinding createBinding(LayoutInflater layoutInflater) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            ConstraintButtonBinding binding = ConstraintButtonBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }

        @Override
        protected Void createPresenter() {
            return null;
        }

        /**
         * Adapts the Kotlin Function1 to the RxJava success consumer used in prepareFaceVerify.
         */
        private static final void invokeTokenCallback( Function1 function1,  Object object) {
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            function1.invoke(object);
        }

        /**
         * A getRealInfo error is reported through onError, and the loading dialog is cancelled so
         * the screen can be used again and the user can retry.
         */
        private static final void onPrepareError( CertificationResultActivity certificationResultActivity,  Throwable e) {
            Intrinsics.checkNotNullParameter(certificationResultActivity, "this$0");
            Intrinsics.checkNotNull(e);
            certificationResultActivity.onError(e);
            Dialog dialog = certificationResultActivity.loadingDialog;
            Dialog result = dialog;
            if (result != null) {
                result.cancel();
            }
        }

        /**
         * First step of the chain: shows the loading dialog, then requests the verification
         * parameters for the uploaded photo.
         */
        private final void prepareFaceVerify() {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }

            // A missing extra becomes "", and that empty path is still sent to getRealInfo.
            String path = getIntent().getStringExtra("paths");
            if (path == null) {
                path = "";
            }
            Observable authorObservable = AppUtilsKt.mapResponse(
                    ApiClient.INSTANCE.getMessageApi()
                    .getRealInfo(path)
            );
            final class FaceTokenAction extends Lambda implements Function1 {
                public final void run(FaceVerification faceVerification) {
                    CertificationResultActivity activity = CertificationResultActivity.this;
                    // checkNotNull throws on a null response; otherwise the parameters go on to
                    // SDK initialisation.
                    Intrinsics.checkNotNull(faceVerification);
                    CertificationResultActivity.onFaceTokenReceived(activity, faceVerification);
                }

                @Override
                public Object invoke(Object object) {
                    run((FaceVerification) object);
                    return Unit.INSTANCE;
                }

                FaceTokenAction() {
                    super(1);
                }
            }
            Function1 tokenCallback = new FaceTokenAction();
            CertificationResultActivity activity = this;
            // Success goes through FaceTokenAction to startFaceSdk; an error goes to
            // onPrepareError.
            authorObservable.subscribe(
                    it -> invokeTokenCallback(tokenCallback, it),
                    (Consumer<Throwable>) it -> onPrepareError(activity, it)
            );
        }

        /**
         * Runs only after the SDK login succeeds; the face-check result comes back through
         * onFaceVerifyResult.
         */
        private final void startFaceVerify() {
            CertificationResultActivity activity = this;
            WbCloudFaceVerifySdk.getInstance()
                    .startWbFaceVerifySdk(this, it -> onFaceVerifyResult(activity, it));
        }

        /**
         * On success the loading dialog stays up while uploadVerifyResult runs, and
         * showResultDialog cancels it later. On failure the dialog is cancelled right away, the
         * user sees 未认证成功, and the error's domain, code, description and reason are logged.
         */
        private static final void onFaceVerifyResult( CertificationResultActivity certificationResultActivity,  WbFaceVerifyResult wbFaceVerifyResult) {
            Intrinsics.checkNotNullParameter(certificationResultActivity, "this$0");
            
            if (wbFaceVerifyResult.isSuccess()) {
                certificationResultActivity.uploadVerifyResult();
            } else {
                Dialog dialog = certificationResultActivity.loadingDialog;
                Dialog dialog2 = dialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                }
                ToastUtils2.showToast(certificationResultActivity, "未认证成功");
                WbFaceError wbFaceError = wbFaceVerifyResult.getError();
                Intrinsics.checkNotNullExpressionValue(wbFaceError, "getError(...)");
                AppUtilsKt.logDebug(certificationResultActivity, "刷脸失败！domain=" + wbFaceError.getDomain() + " ;code= " + wbFaceError.getCode() + " ;desc=" + wbFaceError.getDesc() + ";reason=" + wbFaceError.getReason());
                // Only errors from the compare-server domain also log liveRate and similarity,
                // because those two values come from the face comparison.
                if (Intrinsics.areEqual(wbFaceError.getDomain(), "WBFaceErrorDomainCompareServer")) {
                    AppUtilsKt.logDebug(certificationResultActivity, "对比失败，liveRate=" + wbFaceVerifyResult.getLiveRate() + "; similarity=" + wbFaceVerifyResult.getSimilarity());
                }
            }
        }

        /**
         * Builds the SDK input from the server-issued face id, order, nonce, user id and sign,
         * plus the fixed app id, version and licence strings written here, in GRADE mode. initSdk
         * reads it from the bundle under the "inputData" key. Login success or failure comes back
         * through the listener below.
         */
        private final void startFaceSdk( FaceVerification faceVerification) {
            Bundle bundle = new Bundle();
            WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                    faceVerification.getFaceId(),
                    faceVerification.getOrder(),
                    "YOUR_APP_ID",
                    "1.0.0",
                    faceVerification.getNonce(),
                    faceVerification.getUserId(),
                    faceVerification.getSign(),
                    FaceVerifyStatus.Mode.GRADE,
                    "YOUR_KEY_LICENCE"
            );
            bundle.putSerializable("inputData", inputData);
            // The login listener is the only link between initSdk and startFaceVerify, so a failed
            // login ends the attempt here.
            WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, new WbCloudFaceVerifyLoginListener() {
                
                    @Override
                    public void onLoginFailed(WbFaceError wbFaceError) {
                        ToastUtils2.showToast(this, "人脸核对SDK登录失败", 1);
                        if (Intrinsics.areEqual(wbFaceError != null ?
                                wbFaceError.getDomain() : null, "WBFaceErrorDomainParams")) {
                            AppUtilsKt.logDebug(this, "传入参数有误！" + wbFaceError.getDesc());
                        } else {
                            AppUtilsKt.logDebug(this, "登录刷脸sdk失败！" + (wbFaceError != null ?
                                    wbFaceError.getDesc() : null));
                        }
                        Dialog dialog = getLoadingDialog(CertificationResultActivity.this);
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    }

                    @Override
                    public void onLoginSuccess() {
                        startFaceVerify();
                    }
                                
            });
        }

        /**
         * Cancels the loading dialog, then chooses by n. With n=1 it shows the success reminder,
         * whose confirm action finishes the screen. With n=0 it shows the failure reminder, whose
         * confirm action reruns prepareFaceVerify. Any other value only cancels the dialog and
         * returns.
         */
        private final void showResultDialog( int n) {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            Function0 lambda;
            if (n != 0) {
                if (n != 1) {
                    return;
                }
                final class FinishAction extends Lambda implements Function0 {
                    public final void run() {
                        CertificationResultActivity.this.finish();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    FinishAction() {
                        super(0);
                    }
                }
                // Success reminder; its confirm action, FinishAction, closes the screen.
                RemindItem remindItem = new RemindItem(null, Boolean.TRUE, null, "知道了", "认证成功");
                lambda = new FinishAction();
                AppUtilsKt.showRemindDialog(this, remindItem, null, lambda);
            } else {
                final class RetryAction extends Lambda implements Function0 {
                    public final void run() {
                        CertificationResultActivity.onRetryClicked(CertificationResultActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    RetryAction() {
                        super(0);
                    }
                }
                // Failure reminder; its confirm action, RetryAction, restarts the whole chain from
                // prepareFaceVerify.
                RemindItem remindItem = new RemindItem("人脸识别与头像不一致请尝试更换真实头像或重新认证", Boolean.TRUE, null, "重新认证", "认证失败");
                lambda = new RetryAction();
                AppUtilsKt.showRemindDialog(this, remindItem, null, lambda);
            }
        }

        /**
         * Final step after a passing face check. submitRealVerification sends no arguments from
         * this screen, and the outcome picks the result dialog.
         */
        private final void uploadVerifyResult() {
            CertificationResultActivity activity = this;
            AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().submitRealVerification()).subscribe(
                    it -> onVerifySuccess(activity, it),
                    it -> onVerifyError(activity, it)
            );
        }

        /**
         * The failure dialog is shown before onError reports the error, so the user sees the retry
         * option together with the error.
         */
        private static final void onVerifyError( CertificationResultActivity certificationResultActivity,  Throwable e) {
            Intrinsics.checkNotNullParameter(certificationResultActivity, "this$0");
            certificationResultActivity.showResultDialog(0);
            Intrinsics.checkNotNull(e);
            certificationResultActivity.onError(e);
        }

        /**
         * Shows the success dialog and posts CertificationChangedEvent for EventBus subscribers;
         * the response value is ignored.
         */
        private static final void onVerifySuccess( CertificationResultActivity certificationResultActivity,  Object obj) {
            Intrinsics.checkNotNullParameter(certificationResultActivity, "this$0");
            certificationResultActivity.showResultDialog(1);
            EventBus.getDefault().post(new CertificationChangedEvent());
        }

        
        /**
         * Entry point shared by the action button and the failure dialog; forwards to
         * prepareFaceVerify.
         */
        public static final void onRetryClicked( CertificationResultActivity certificationResultActivity) {
            certificationResultActivity.prepareFaceVerify();
        }

        /**
         * Forwards to startFaceVerify.
         */
        public static final void onLoginSucceeded( CertificationResultActivity certificationResultActivity) {
            certificationResultActivity.startFaceVerify();
        }

        /**
         * Static accessor for loadingDialog, used by the SDK login listener; the result may be
         * null.
         */
        public static final MessageProgressDialog getLoadingDialog( CertificationResultActivity certificationResultActivity) {
            return certificationResultActivity.loadingDialog;
        }

        /**
         * Forwards the server's verification parameters to startFaceSdk.
         */
        public static final void onFaceTokenReceived( CertificationResultActivity certificationResultActivity,  FaceVerification faceVerification) {
            certificationResultActivity.startFaceSdk(faceVerification);
        }
    

    public static final class Companion {

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        
            /**
             * Passes the photo path as the "paths" extra that prepareFaceVerify reads. A null path
             * is rejected by the parameter check, and a null context does nothing.
             */
            public final void start(Context activity,  String path) {
                Intrinsics.checkNotNullParameter(path, "path");
                Class<CertificationResultActivity> aClass = CertificationResultActivity.class;
                if (activity != null) {
                    AnkoInternals.internalStartActivity((Context)activity, aClass, new Pair[]{TuplesKt.to("paths", path)});
                }
            }

            private Companion() {}
        
    }
}
