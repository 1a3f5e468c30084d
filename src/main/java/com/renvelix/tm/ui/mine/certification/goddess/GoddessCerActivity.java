/*
 * Lets the user pick one cropped photo of themselves and submit it for the 女神认证 request. Tapping
 * the avatar view starts a single-image crop with request code 1847, and onUrisSelected keeps the
 * first returned Uri in imageUri and previews it. Tapping the action button runs submitPhoto,
 * which stops with a toast until imageUri is set. Otherwise it uploads the image through
 * MediaUploader and passes the first uploaded path to applyGoddess. On success it posts a
 * CertificationChangedEvent and finishes; upload or API errors go to the base class onError.
 */
package com.renvelix.tm.ui.mine.certification.goddess;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.base.BasePictureSelectorActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.List;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ProfileCardBinding;

import event.CertificationChangedEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.json.ApiClient;

import app.chat.MediaUploader;

import toast.ToastUtils2;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 女神认证页面
 */
public final class GoddessCerActivity extends BasePictureSelectorActivity<Void, Void, ProfileCardBinding> {

    /**
     * Shared starter that other screens use to open this activity through start(Context).
     */
    public static final Companion companion = new Companion(null);
    /**
     * Local Uri of the cropped photo, null until onUrisSelected gets a result for request 1847. A
     * later selection replaces it, so only the latest photo is submitted.
     */
    private Uri imageUri;

    public GoddessCerActivity() {
        super(false);
    }

    /**
     * Handler for the submit button. The null check means uploadImage only ever gets a selected
     * Uri, and the user is asked to choose a photo first.
     */
    private final void submitPhoto() {
        Uri uri = imageUri;
        if (uri == null) {
            ToastUtils2.showToast(this, "请先选择自己的一张照片");
            return;
        }
        uploadImage((Uri)uri);
    }

    /**
     * Wraps the single Uri in a one-element list and uploads it as an image under
     * AuthResType.REAL. The server call happens only after the upload reports success through
     * GoddessUploadCallback.
     */
    private final void uploadImage(Uri paths) {
        MediaUploader uploader = MediaUploader.INSTANCE;
        List filePaths = CollectionsKt.listOf(paths);
        MediaUploader.MediaType folderType = MediaUploader.MediaType.TYPE_IMAGE;
        final class GoddessUploadCallback implements MediaUploader.UploadCallback {
            
                /**
                 * Runs once applyGoddess succeeds; the response value is ignored. The event is
                 * posted before finish so EventBus subscribers learn of the change even though
                 * this screen closes.
                 */
                private final void onSubmitSuccess(GoddessCerActivity activity, Object it) {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EventBus.getDefault().post(new CertificationChangedEvent());
                    activity.finish();
                }

                /**
                 * An API error is shown through onError and the screen stays open, so the user can
                 * tap submit again.
                 */
                private final void onSubmitError(GoddessCerActivity activity, Throwable it) {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNull(it);
                    activity.onError(it);
                }
            
            @Override
            public void onSuccess(List<String> paths) {
                Intrinsics.checkNotNullParameter(paths, "paths");
                // Only the first uploaded path is sent to applyGoddess; mapResponse turns the raw
                // API call into the Observable that is subscribed below.
                Observable authorObservable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().applyGoddess(paths.get(0)));
                GoddessCerActivity activity = GoddessCerActivity.this;
                
                // Subscribing starts the request, with success and error routed to the two helpers
                // above.
                authorObservable.subscribe(it -> onSubmitSuccess(activity, it), (Consumer<Throwable>) it -> onSubmitError(activity, it));
            }
            
            @Override
            public void onFailure(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // A failed upload never reaches applyGoddess; the error is only reported.
                onError(error);
            }
        };
        uploader.uploadMedia(MediaUploader.AuthResType.REAL, filePaths, folderType, new GoddessUploadCallback());
    }

    /**
     * Called by the submit click action; forwards to submitPhoto.
     */
    public static final void onSubmitClicked(GoddessCerActivity activity) {
        activity.submitPhoto();
    }

    
        @Override
        protected ProfileCardBinding createBinding(LayoutInflater layoutInflater) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            ProfileCardBinding inflate = ProfileCardBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }

        @Override
        protected Void createPresenter() {
            return null;
        }

        @Override
        protected void initView2() {
            ProfileCardBinding profileCardBinding;
            FrameImageTextBinding frameImageTextBinding2;
            TextView textView2 = (getBinding() == null || (frameImageTextBinding2 = ((ProfileCardBinding)getBinding()).footer) == null) ? null :
                    (TextView)frameImageTextBinding2.labelText;
            if (textView2 != null) {
                textView2.setText("女神认证");
            }

            FrameImageTextBinding frameImageTextBinding3 = ((ProfileCardBinding)getBinding() != null) ? ((ProfileCardBinding)getBinding()).footer : null;
            ImageView imageView = (frameImageTextBinding3 != null) ? frameImageTextBinding3.iconImage : null;
            final class BackClickAction extends Lambda implements Function0 {
                public final void run() {
                    GoddessCerActivity.this.finish();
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
            ClickUtils.setOnViewClick(imageView, new BackClickAction());
            profileCardBinding = (ProfileCardBinding)getBinding();
            final class SubmitClickAction extends Lambda implements Function0 {
                public final void run() {
                    GoddessCerActivity.onSubmitClicked(GoddessCerActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                SubmitClickAction() {
                    super(0);
                }
            }
            ClickUtils.setOnViewClick(profileCardBinding != null ? profileCardBinding.actionButton : null, new SubmitClickAction());

            profileCardBinding = (ProfileCardBinding)getBinding();
            final class PhotoClickAction extends Lambda implements Function0 {
                public final void run() {
                    // Request code 1847 is what onUrisSelected matches, so the two values must
                    // change together.
                    GoddessCerActivity.this.requestSingleImageCrop(1847, true);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                PhotoClickAction() {
                    super(0);
                }
            }
            ClickUtils.setOnViewClick(profileCardBinding != null ? profileCardBinding.avatarImage : null, new PhotoClickAction());
        }

        @Override
        public boolean shouldSkipPaddedViews() {
            return true;
        }



        @Override
        public void onUrisSelected(List<? extends Uri> list, int n) {
            Intrinsics.checkNotNullParameter(list, "list");
            if (n == 1847 && !list.isEmpty()) {
                imageUri = list.get(0);
                ProfileCardBinding profileCardBinding = (ProfileCardBinding) getBinding();
                AppUtilsKt.loadImage(profileCardBinding != null ? profileCardBinding.avatarImage : null, imageUri);
            }
        }
    

    public static final class Companion {

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        
            /**
             * Opens this screen with no extras; a null context does nothing.
             */
            public final void start(Context activity) {
                Class<GoddessCerActivity> aClass = GoddessCerActivity.class;
                if (activity != null) {
                    AnkoInternals.internalStartActivity((Context)activity, aClass, new Pair[0]);
                }
            }

            private Companion() {}
        
    }
}
