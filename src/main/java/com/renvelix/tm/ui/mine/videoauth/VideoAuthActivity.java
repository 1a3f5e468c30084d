/*
 * Lets the session user submit a video verification made of a photo and a video, and reuses a
 * video already in their gallery when there is one. initView2 fills the previews from the first
 * gallery video and wires the pickers, request code 1011 for the photo and 1009 for the video,
 * then leaves submit disabled. The picker callbacks store the chosen Uris and call
 * updateSubmitState. After the user confirms, uploadImage, uploadVideo and uploadMedia run in a
 * callback chain, and each step passes on either a fresh upload path or the stored one. Success
 * updates the cached user and gallery, sets an OK result and finishes; a failure cancels the
 * progress dialog and keeps the screen open.
 */
package com.renvelix.tm.ui.mine.videoauth;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.MediaUploader;
import app.chat.UserSession;

import app.dialog.MessageProgressDialog;

import app.json.ApiClient;
import app.json.ApiService;

import toast.ToastUtils2;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ProfileCardBinding2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BasePictureSelectorActivity;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.VideoExplorerActivity;
import com.renvelix.tm.view.AppCommonButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoAuthActivity extends BasePictureSelectorActivity<Void, Void, ProfileCardBinding2> {
    public static final Companion companion = new Companion(null);

    /**
     * Photo picked in this session. When it is non-null, uploadImage uploads it and ignores
     * imagePath.
     */
    private Uri imageUri;
    /**
     * Photo path of the stored gallery video, filled by initView2. It starts empty, and
     * updateSubmitState counts an empty value as missing.
     */
    private String imagePath = "";
    /**
     * Video picked in this session through request 1009. When it is non-null, it is uploaded and
     * coverPath is not used.
     */
    private Uri videoUri;
    /**
     * Cover value of the stored gallery video. If no new video was picked, uploadVideo passes it
     * on unchanged, so it becomes the video argument of the final submit.
     */
    private String coverPath = "";
    /**
     * Assigned only at the start of initView2. Every upload callback reads it and throws an
     * uninitialized-property error while it is null, so initView2 must run before the submit flow
     * starts.
     */
    private MessageProgressDialog progressDialog;
    /**
     * True when the gallery already held a video item. uploadMedia uses it to choose between
     * overwriting gallery index 0 and inserting the new item in front.
     */
    private boolean hasExistingVideo;

    public VideoAuthActivity() {
        super(false);
    }

    /**
     * Inflates the layout. Every later getBinding() call casts the result back to
     * ProfileCardBinding2 and checks it for null.
     */
    @Override
    protected ProfileCardBinding2 createBinding(LayoutInflater layoutInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ProfileCardBinding2 inflate = ProfileCardBinding2.inflate(layoutInflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    /**
     * Runs in this order: create the progress dialog, set the title, prefill from a stored video,
     * attach the click handlers, and finally disable submit.
     */
    @Override
    protected void initView2() {
        this.progressDialog = new MessageProgressDialog(this, 2131951891, false);
        TextView textView;
        ProfileCardBinding2 profileCardBinding = (ProfileCardBinding2) getBinding();
        if (profileCardBinding != null) {
            FrameImageTextBinding frameImageTextBinding = profileCardBinding.header;
            if (frameImageTextBinding != null) {
                textView = frameImageTextBinding.labelText;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText("视频认证");
            }
        }
        // Keeps only the first gallery item whose isVideo() is true. With no user, no gallery or
        // no video item, mediaItem stays null and nothing is prefilled.
        MediaItem mediaItem = null;
        final User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            ArrayList<MediaItem> gallery = user.getGallery();
            if (gallery != null) {
                Iterator<MediaItem> it = gallery.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MediaItem next = it.next();
                    if (next.isVideo()) {
                        mediaItem = next;
                        break;
                    }
                }
            }
        }
        // Shows the stored photo and cover and copies their paths into imagePath and coverPath, so
        // a later resubmit can reuse whichever half the user does not replace.
        if (mediaItem != null) {
            this.hasExistingVideo = true;
            ProfileCardBinding2 profileCardBinding2 = (ProfileCardBinding2) getBinding();
            if (profileCardBinding2 != null) {
                RoundedImageView roundedImageView = profileCardBinding2.avatarImage;
                if (roundedImageView != null) {
                    AppUtilsKt.loadImage(roundedImageView, mediaItem.getImage(), true);
                }
            }
            this.imagePath = mediaItem.getImage();
            ProfileCardBinding2 profileCardBinding3 = (ProfileCardBinding2) getBinding();
            if (profileCardBinding3 != null) {
                RoundedImageView roundedImageView2 = profileCardBinding3.coverImage;
                if (roundedImageView2 != null) {
                    AppUtilsKt.loadImage(roundedImageView2, mediaItem.getCover(), true);
                }
            }
            this.coverPath = mediaItem.getCover();
            ProfileCardBinding2 profileCardBinding4 = (ProfileCardBinding2) getBinding();
            if (profileCardBinding4 != null) {
                ImageView imageView = profileCardBinding4.badgeImage;
                if (imageView != null) {
                    AppUtilsKt.showView(imageView);
                }
            }
            ProfileCardBinding2 profileCardBinding5 = (ProfileCardBinding2) getBinding();
            if (profileCardBinding5 != null) {
                ImageView imageView2 = profileCardBinding5.badgeImage;
                if (imageView2 != null) {
                    // Copy captured for the click handler. Tapping the badge opens
                    // VideoExplorerActivity with argument 2 and this stored item's cover value.
                    final MediaItem videoItem = mediaItem;
                    ClickUtils.setOnClickAction(imageView2, new Function0<Unit>() {
                        public final void onClick() {
                            VideoExplorerActivity.Companion.start(VideoAuthActivity.this, 2, videoItem.getCover());
                        }

                        @Override
                        public Unit invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        }
        ProfileCardBinding2 profileCardBinding6 = (ProfileCardBinding2) getBinding();
        ImageView imageView3 = null;
        FrameImageTextBinding header;
        if (profileCardBinding6 != null && (header = profileCardBinding6.header) != null) {
            imageView3 = header.iconImage;
        }
        // Back icon. If the header binding is missing, imageView3 stays null and is handed to
        // ClickUtils as it is.
        ClickUtils.setOnClickAction(imageView3, new Function0<Unit>() {
            public final void onClick() {
                VideoAuthActivity.this.finish();
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        });
        ProfileCardBinding2 profileCardBinding7 = (ProfileCardBinding2) getBinding();
        if (profileCardBinding7 != null) {
            RoundedImageView roundedImageView3 = profileCardBinding7.avatarImage;
            if (roundedImageView3 != null) {
                ClickUtils.setOnClickAction(roundedImageView3, new Function0<Unit>() {
                    public final void onClick() {
                        // 1011 must match the request code that onUrisSelected accepts, or the
                        // picked photo is ignored.
                        VideoAuthActivity.this.requestSingleImageCrop(1011, true);
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        ProfileCardBinding2 profileCardBinding8 = (ProfileCardBinding2) getBinding();
        if (profileCardBinding8 != null) {
            RoundedImageView roundedImageView4 = profileCardBinding8.coverImage;
            if (roundedImageView4 != null) {
                ClickUtils.setOnClickAction(roundedImageView4, new Function0<Unit>() {
                    public final void onClick() {
                        // 1009 must match the check in onCoverSelected, or the picked video is
                        // ignored.
                        VideoAuthActivity.this.requestVideoCover(1009);
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        // Submit always starts disabled, even after a stored video was prefilled. Only a new pick
        // calls updateSubmitState, so with both stored paths set the button stays off until the
        // user picks a new photo or video.
        setSubmitEnabled(false);
    }

    /**
     * Acts only when i10 is 1009; i9 is not read. It stores the video Uri, shows the badge,
     * previews the Uri in the cover view, and rebinds the badge to open the new Uri with argument
     * 1 instead of the stored item.
     */
    @Override
    public void onCoverSelected(final Uri uri, int i9, int i10) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        if (i10 == 1009) {
            this.videoUri = uri;
            ProfileCardBinding2 profileCardBinding = (ProfileCardBinding2) getBinding();
            if (profileCardBinding != null) {
                ImageView imageView = profileCardBinding.badgeImage;
                if (imageView != null) {
                    AppUtilsKt.showView(imageView);
                }
            }
            ProfileCardBinding2 profileCardBinding2 = (ProfileCardBinding2) getBinding();
            AppUtilsKt.loadImage(profileCardBinding2 != null ? profileCardBinding2.coverImage : null, uri);
            ProfileCardBinding2 profileCardBinding3 = (ProfileCardBinding2) getBinding();
            ClickUtils.setOnClickAction(profileCardBinding3 != null ? profileCardBinding3.badgeImage : null, new Function0<Unit>() {
                public final void onClick() {
                    VideoExplorerActivity.Companion companion2 = VideoExplorerActivity.Companion;
                    VideoAuthActivity videoAuthActivity = VideoAuthActivity.this;
                    String uri2 = uri.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    companion2.start(videoAuthActivity, 1, uri2);
                }

                @Override
                public Unit invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            });
            // Rechecks both halves, so the button turns on as soon as a photo is also present,
            // whether stored or newly picked.
            updateSubmitState();
        }
    }

    /**
     * Acts only for request 1011 with a non-empty list, and keeps just the first Uri. An empty
     * list or any other code leaves imageUri and the button unchanged.
     */
    @Override
    public void onUrisSelected(List<? extends Uri> list, int i9) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        if (i9 == 1011 && (!list.isEmpty())) {
            this.imageUri = list.get(0);
            ProfileCardBinding2 profileCardBinding = (ProfileCardBinding2) getBinding();
            AppUtilsKt.loadImage(profileCardBinding != null ? profileCardBinding.avatarImage : null, this.imageUri);
            updateSubmitState();
        }
    }

    /**
     * Submit is enabled only when both halves exist, each as a new Uri or a non-empty stored path.
     * Example: imagePath is "" with imageUri set, and coverPath is "" with videoUri null; that
     * gives true && false, so submit stays disabled.
     */
    private final void updateSubmitState() {
        if ((this.imagePath.length() != 0 || this.imageUri != null) && (this.coverPath.length() != 0 || this.videoUri != null)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    /**
     * Changes both look and behaviour. Enabled sets alpha 1.0 and a click handler that starts the
     * confirm-and-upload chain; disabled sets alpha 0.5 and an empty handler, so taps on the
     * dimmed button do nothing. Each call replaces the previous handler.
     */
    private final void setSubmitEnabled(boolean z8) {
        AppCommonButton appCommonButton;
        View view3;
        AppCommonButton appCommonButton2;
        View view5;
        if (z8) {
            ProfileCardBinding2 profileCardBinding = (ProfileCardBinding2) getBinding();
            if (profileCardBinding != null) {
                view5 = profileCardBinding.actionButton;
            } else {
                view5 = null;
            }
            if (view5 != null) {
                view5.setAlpha(1.0f);
            }
            ProfileCardBinding2 profileCardBinding2 = (ProfileCardBinding2) getBinding();
            if (profileCardBinding2 != null && (appCommonButton2 = profileCardBinding2.actionButton) != null) {
                ClickUtils.setOnClickAction(appCommonButton2, new Function0<Unit>() {
                    public final void onClick() {
                        Context context = VideoAuthActivity.this;
                        // The remind dialog text comes from a string resource. Only its confirm
                        // callback, the function passed to showRemindDialog, starts the uploads;
                        // dismissing the dialog starts nothing.
                        RemindItem remindItem = new RemindItem(context.getString(2131951892), Boolean.TRUE, null, null, null);
                        AppUtilsKt.showRemindDialog(context, remindItem, null, new Function0<Unit>() {
                            public final void onClick() {
                                MessageProgressDialog messageProgressDialog2;
                                messageProgressDialog2 = VideoAuthActivity.this.progressDialog;
                                if (messageProgressDialog2 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                                    messageProgressDialog2 = null;
                                }
                                // The dialog stays up through all three network steps. Each
                                // failure branch cancels it, and so does the final success
                                // handler.
                                messageProgressDialog2.show();
                                // Upload the photo first, then the video, then submit both paths
                                final VideoAuthActivity videoAuthActivity2 = VideoAuthActivity.this;
                                videoAuthActivity2.uploadImage(new Function1<String, Unit>() {
                                    @Override
                                    public Unit invoke(String str) {
                                        invoke2(str);
                                        return Unit.INSTANCE;
                                    }

                                    // Runs only after the photo step has finished, either with the
                                    // uploaded path or, with no new photo, directly with
                                    // imagePath.
                                    public final void invoke2(final String image) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
                                        final VideoAuthActivity videoAuthActivity3 = VideoAuthActivity.this;
                                        videoAuthActivity3.uploadVideo(new Function1<String, Unit>() {
                                            @Override
                                            public Unit invoke(String str) {
                                                invoke2(str);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke2(String video) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "video");
                                                // The video path goes first and the photo path
                                                // second, matching uploadMedia(str, str2).
                                                VideoAuthActivity.this.uploadMedia(video, image);
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public Unit invoke() {
                                onClick();
                                return Unit.INSTANCE;
                            }
                        });
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
            return;
        }
        ProfileCardBinding2 profileCardBinding3 = (ProfileCardBinding2) getBinding();
        if (profileCardBinding3 != null) {
            view3 = profileCardBinding3.actionButton;
        } else {
            view3 = null;
        }
        if (view3 != null) {
            view3.setAlpha(0.5f);
        }
        ProfileCardBinding2 profileCardBinding4 = (ProfileCardBinding2) getBinding();
        if (profileCardBinding4 != null && (appCommonButton = profileCardBinding4.actionButton) != null) {
            // Empty handler that replaces the active submit action while the button is disabled.
            ClickUtils.setOnClickAction(appCommonButton, new Function0<Unit>() {
                public final void onClick() {
                }

                @Override
                public Unit invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * With a new imageUri, uploads it as an AUTH image and passes the first returned path to
     * function1. Without one, it calls function1 at once with imagePath. On failure it cancels the
     * dialog and shows a toast, and function1 is never called, so the chain stops there.
     */
    private final void uploadImage(final Function1<? super String, Unit> function1) {
        Uri uri = this.imageUri;
        if (uri != null) {
            MediaUploader.AuthResType resType = MediaUploader.AuthResType.AUTH;
            List<Uri> uris = kotlin.collections.CollectionsKt.listOf(uri);
            MediaUploader.MediaType mediaType = MediaUploader.MediaType.TYPE_IMAGE;
            MediaUploader.UploadCallback callback = new MediaUploader.UploadCallback() {
                @Override
                public void onFailure(Throwable error) {
                    MessageProgressDialog messageProgressDialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                    messageProgressDialog = VideoAuthActivity.this.progressDialog;
                    if (messageProgressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                        messageProgressDialog = null;
                    }
                    messageProgressDialog.cancel();
                    ToastUtils2.showToast(this, "上传照片失败，请重试", 1);
                }

                @Override
                public void onSuccess(List<String> paths) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paths, "paths");
                    // CollectionsKt.first throws NoSuchElementException if paths is empty.
                    String path = kotlin.collections.CollectionsKt.first(paths);
                    Function1<? super String, Unit> function12 = function1;
                    function12.invoke(path);
                }
            };
            MediaUploader.INSTANCE.uploadMedia(resType, uris, mediaType, callback);
            return;
        }
        function1.invoke(this.imagePath);
    }

    /**
     * Works like uploadImage but uploads under ALBUM as TYPE_VIDEO and keeps the last returned
     * path. Without a new videoUri it passes coverPath on instead.
     */
    private final void uploadVideo(final Function1<? super String, Unit> function1) {
        Uri uri = this.videoUri;
        if (uri != null) {
            MediaUploader.AuthResType resType = MediaUploader.AuthResType.ALBUM;
            List<Uri> uris = kotlin.collections.CollectionsKt.listOf(uri);
            MediaUploader.MediaType mediaType = MediaUploader.MediaType.TYPE_VIDEO;
            MediaUploader.UploadCallback callback = new MediaUploader.UploadCallback() {
                @Override
                public void onFailure(Throwable error) {
                    MessageProgressDialog messageProgressDialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                    messageProgressDialog = VideoAuthActivity.this.progressDialog;
                    if (messageProgressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                        messageProgressDialog = null;
                    }
                    messageProgressDialog.cancel();
                    ToastUtils2.showToast(this, "上传视频失败，请重试", 1);
                }

                @Override
                public void onSuccess(List<String> paths) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paths, "paths");
                    // last() takes the final entry when the uploader returns several paths for the
                    // one video. Like first(), it throws on an empty list.
                    String path = kotlin.collections.CollectionsKt.last(paths);
                    Function1<? super String, Unit> function12 = function1;
                    function12.invoke(path);
                }
            };
            MediaUploader.INSTANCE.uploadMedia(resType, uris, mediaType, callback);
            return;
        }
        function1.invoke(this.coverPath);
    }

    /**
     * Submits video path str and photo path str2 through the message API's addVideo, maps the
     * reply with mapResponse and subscribes. Success updates the session and closes the screen; an
     * error goes to uploadMedia$lambda$1.
     */
    private final void uploadMedia(final String str, final String str2) {
        Observable mapResponse = AppUtilsKt.mapResponse(ApiService.DefaultImpls.addVideo$default(ApiClient.INSTANCE.getMessageApi(), str, str2, 0, 4, null));
        final Function1<MediaItem, Unit> function1 = new Function1<MediaItem, Unit>() {
            @Override
            public Unit invoke(MediaItem mediaItem) {
                invoke2(mediaItem);
                return Unit.INSTANCE;
            }

            public final void invoke2(MediaItem item) {
                ArrayList<MediaItem> gallery;
                MessageProgressDialog messageProgressDialog;
                // An existing video entry is replaced, otherwise the new one is prepended
                if (VideoAuthActivity.this.hasExistingVideo) {
                    User user = UserSession.INSTANCE.getUser();
                    if (user != null) {
                        ArrayList<MediaItem> gallery2 = user.getGallery();
                        if (gallery2 != null) {
                            item.setStatus(1);
                            gallery2.set(0, item);
                        }
                    }
                } else {
                    User user2 = UserSession.INSTANCE.getUser();
                    if (user2 != null && (gallery = user2.getGallery()) != null) {
                        item.setStatus(1);
                        gallery.add(0, item);
                    }
                }
                // The dialog is closed only after the gallery update, so the cached session
                // already holds the new item when the screen finishes.
                messageProgressDialog = VideoAuthActivity.this.progressDialog;
                if (messageProgressDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
                    messageProgressDialog = null;
                }
                messageProgressDialog.cancel();
                UserSession companion2 = UserSession.INSTANCE;
                User user3 = companion2.getUser();
                if (user3 != null) {
                    // The cached user is marked with setVideoAuth(2) and a refresh is requested.
                    // With no session user, neither happens.
                    user3.setVideoAuth(2);
                    companion2.requestUserRefresh();
                }
                // -1 is Activity.RESULT_OK, so a caller that used Companion.start receives OK with
                // an empty Intent. The toast is shown after finish() is requested.
                VideoAuthActivity.this.setResult(-1, new Intent());
                VideoAuthActivity.this.finish();
                ToastUtils2.showToast(VideoAuthActivity.this, 2131951693);
            }
        };
        final VideoAuthActivity videoAuthActivity = this;
        // The success consumer forwards each emitted object to function1, and the error consumer
        // passes the Throwable to uploadMedia$lambda$1.
        mapResponse.subscribe(obj -> uploadMedia$lambda$0(function1, obj), (Consumer<Throwable>) it -> uploadMedia$lambda$1(videoAuthActivity, it));
    }

    /**
     * Adapter for the success consumer. It hands the raw emitted object to the MediaItem handler
     * built in uploadMedia.
     */
    private static final void uploadMedia$lambda$0(Function1 tmp0, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Error branch of addVideo: closes the progress dialog and shows the error message. The screen
     * stays open and nothing in the session is changed.
     */
    private static final void uploadMedia$lambda$1(VideoAuthActivity this$0, Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        MessageProgressDialog messageProgressDialog = this$0.progressDialog;
        if (messageProgressDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progress");
            messageProgressDialog = null;
        }
        messageProgressDialog.cancel();
        AppUtilsKt.showError(this$0, it, "上传图片、视频失败，请重试");
    }

    /**
     * No presenter is created; the screen's state lives in the fields of this activity.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Entry points that other screens use to open this activity.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Starts the screen for a result with the given requestCode and no extras. The screen
         * answers with setResult(-1) only after a successful submit.
         */
        public final void start(Activity context, int requestCode) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivityForResult(context, VideoAuthActivity.class, requestCode, new kotlin.Pair[0]);
        }

        /**
         * Starts the screen without expecting a result. A null context is ignored and nothing
         * starts.
         */
        public final void startWithContext(Context context) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, VideoAuthActivity.class, new kotlin.Pair[0]);
            }
        }
    }
}
