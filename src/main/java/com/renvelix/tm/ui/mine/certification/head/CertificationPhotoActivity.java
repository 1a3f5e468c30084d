/*
 * Collects the photo for real-person certification (真人认证) and hands its uploaded path to
 * CertificationResultActivity. Tapping the avatar starts a single-image crop with request code
 * 387233. onUrisSelected uploads the first Uri right away through MediaUploader, and
 * PhotoUploadCallback stores the returned remote path in photoPath and previews it. The submit
 * button goes on only once photoPath is not blank. It then starts the result screen with that path
 * and finishes this one, so the upload happens when the photo is chosen, not when the user
 * submits.
 */
package com.renvelix.tm.ui.mine.certification.head;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BasePictureSelectorActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.List;

import app.ui.binding.ButtonCardBinding;
import app.ui.binding.FrameImageTextBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.chat.MediaUploader;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import toast.ToastUtils2;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 真人认证照片选择页面
 */
public final class CertificationPhotoActivity extends BasePictureSelectorActivity<Void, Void, ButtonCardBinding> {

    /**
     * Shared starter that other screens use to open this activity through start(Context).
     */
    public static final Companion companion = new Companion(null);
    /**
     * Remote path from the last successful upload, "" until then; the submit action treats a blank
     * value as no photo chosen.
     */
    private String photoPath = "";

    public CertificationPhotoActivity() {
        super(false);
    }

    /**
     * Static accessor that PhotoUploadCallback uses to reach the binding; the result may be null
     * and callers check it.
     */
    public static final ButtonCardBinding getPhotoBinding(CertificationPhotoActivity activity) {
        return (ButtonCardBinding) activity.getBinding();
    }

    
        @Override
        protected ButtonCardBinding createBinding(LayoutInflater layoutInflater) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            ButtonCardBinding inflate = ButtonCardBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }

        @Override
        protected Void createPresenter() {
            return null;
        }

        
            public final String getPhotoPath() {
                return this.photoPath;
            }
        
            /**
             * The parameter check rejects null, so photoPath stays non-null for the isBlank test
             * in the submit action.
             */
            public final void setPhotoPath( String string) {
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                this.photoPath = string;
            }
        
        @Override
        protected void initView2() {
            ImageView ivBack = null;
            FrameImageTextBinding frameImageTextBinding;
            if (getBinding() != null && (frameImageTextBinding =
                    ((ButtonCardBinding)getBinding()).contentBinding) != null) {
                ivBack = frameImageTextBinding.iconImage;
            }
            
            final class BackClickAction extends Lambda implements Function0 {
                public final void run() {
                    CertificationPhotoActivity.this.finish();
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
            final class PhotoClickAction extends Lambda implements Function0 {
                public final void run() {
                    // Request code 387233 is what onUrisSelected matches, so the two values must
                    // change together.
                    CertificationPhotoActivity.this.requestSingleImageCrop(387233, true);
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
            ClickUtils.setOnViewClick((getBinding() != null) ?
                    ((ButtonCardBinding)getBinding()).avatarImage : null,
                    new PhotoClickAction());

            FrameImageTextBinding frameImageTextBinding2;
            TextView textView = null;
            if (getBinding() != null && (frameImageTextBinding2 =
                    ((ButtonCardBinding)getBinding()).contentBinding) != null) {
                textView = frameImageTextBinding2.labelText;
            }
            if (textView != null) {
                textView.setText("真人认证");
            }
            final class SubmitClickAction extends Lambda implements Function0 {
                public final void run() {
                    // isBlank treats both "" and whitespace-only paths as unset, so submitting
                    // works only after an upload has succeeded.
                    if (!StringsKt.isBlank(CertificationPhotoActivity.this.getPhotoPath())) {
                        CertificationResultActivity.Companion resultStarter = CertificationResultActivity.companion;
                        CertificationPhotoActivity activity = CertificationPhotoActivity.this;
                        // The remote path travels as the "paths" extra. Finishing afterwards takes
                        // this screen off the back stack.
                        resultStarter.start(activity, activity.getPhotoPath());
                        CertificationPhotoActivity.this.finish();
                        return;
                    }
                    // Reached when no upload has succeeded yet; the user stays on this screen.
                    ToastUtils2.showToast(CertificationPhotoActivity.this, "请选择一张本人图片");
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
            ClickUtils.setOnViewClick(getBinding() != null ? ((ButtonCardBinding)getBinding()).actionButton : null, new SubmitClickAction());
        }

        @Override
        public boolean shouldSkipPaddedViews() {
            return true;
        }
        
        
        @Override
        public void onUrisSelected(List<? extends Uri> list, int n) {
            Intrinsics.checkNotNullParameter(list, "list");
            if (n == 387233 && !list.isEmpty()) {
                MediaUploader.INSTANCE.uploadMedia(
                        MediaUploader.AuthResType.REAL,
                        CollectionsKt.listOf(list.get(0)),
                        MediaUploader.MediaType.TYPE_IMAGE,
                        new PhotoUploadCallback()
                );
            }
        }
        

    /**
     * Inner class, so it can update the enclosing activity's photoPath and binding from the upload
     * result.
     */
    private final class PhotoUploadCallback implements MediaUploader.UploadCallback {

        @Override
        public void onSuccess(List<String> paths) {
            Intrinsics.checkNotNullParameter(paths, "paths");
            // An empty result leaves photoPath unchanged, so the submit button keeps showing the
            // toast.
            if (!paths.isEmpty()) {
                CertificationPhotoActivity.this.setPhotoPath(paths.get(0));

                ButtonCardBinding binding = CertificationPhotoActivity.getPhotoBinding(CertificationPhotoActivity.this);
                if (binding != null) {
                    RoundedImageView avatarImage = binding.avatarImage;
                    if (avatarImage != null) {
                        // Previews the remote path just stored, not the local Uri, so what the
                        // user sees is the uploaded image.
                        AppUtilsKt.loadImage(avatarImage, CertificationPhotoActivity.this.getPhotoPath(), true);
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            // photoPath keeps its previous value when the upload fails.
            Intrinsics.checkNotNullParameter(error, "error");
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
                Class<CertificationPhotoActivity> aClass = CertificationPhotoActivity.class;
                if (activity != null) {
                    AnkoInternals.internalStartActivity((Context)activity, aClass, new Pair[0]);
                }
            }

            private Companion() {}
        
    }
}
