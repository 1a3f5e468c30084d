/*
 * Lets the signed-in user edit a text intro plus a voice clip and send both to the server.
 * initView2 pre-fills the screen from UserSession and wires the buttons. The record prompt opens
 * AudioRecordDialog through a microphone permission check, and showRecordDialog binds the returned
 * clip and sets `recorded`. Submit runs checkAndSubmit, then uploadAndSubmit. A fresh clip goes
 * through MediaUploader before updateManifesto; otherwise updateManifesto is called directly. On
 * success the cached user is updated and the activity finishes with RESULT_OK. The input bar's
 * visibility doubles as the marker that a clip is bound.
 */
package com.renvelix.tm.ui.mine.intro;

import kotlin.Pair;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import toast.ToastUtils2;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.collections.CollectionsKt;

import app.dialog.AudioRecordDialog;

import app.ui.binding.CommentInputBinding2;

import app.ui.binding.FrameImageTextBinding;

import app.ui2.AppUtilsKt;

import app.ui2.ClickUtils;

import app.json.ApiClient;

import app.json.ApiService;

import app.chat.AudioPlayer;

import app.chat.MediaUploader;

import app.chat.UserSession;

import com.renvelix.tm.base.BaseActivity;

import com.renvelix.tm.entity.User;

import com.renvelix.tm.view.audio.BaseAudioView;

import com.renvelix.tm.view.audio.FeedAudioView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Every getBinding() call is cast to CommentInputBinding2, which holds only because createBinding
 * below inflates that binding type; each access re-reads the binding and null-checks every view on
 * the way.
 */
public final class EditIntroActivity extends BaseActivity {
    /**
     * Static entry point that callers use to open this screen through Launcher.start.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Becomes true once AudioRecordDialog returns a clip, and nothing in this class sets it back;
     * it picks the upload-first branch in uploadAndSubmit and is handed to AudioPlayer.play.
     */
    private boolean recorded;

    public EditIntroActivity() {
        super(false);
    }

    /**
     * Has two exclusive branches: with a fresh recording the local file is uploaded and the server
     * call happens in the upload callback; otherwise the request is sent at once with whatever
     * path the audio view already holds.
     */
    private final void uploadAndSubmit() {
        // Stays empty when the binding, audio view or its path is missing, and that empty string
        // is then what gets uploaded or submitted.
        String path = "";
        if (this.recorded) {
            MediaUploader mediaUploader = MediaUploader.INSTANCE;
            CommentInputBinding2 binding = (CommentInputBinding2) getBinding();
            if (binding != null) {
                BaseAudioView audioView = binding.audioView;
                if (audioView != null) {
                    String audioPath = audioView.getPath();
                    if (audioPath != null) {
                        path = audioPath;
                    }
                }
            }
            // A newly recorded clip is uploaded first; the intro is submitted with the uploaded file's path
            mediaUploader.uploadAudio(path, MediaUploader.AuthResType.INTRO, new MediaUploader.UploadCallback() {
                // Copies what the server now holds into the cached user. It stores the intro text,
                // the first uploaded path as the audio URL, status 2 and the view's duration. It
                // saves the user, returns RESULT_OK, finishes the screen and shows a toast from a
                // string resource.
                private void onIntroSubmitted(EditIntroActivity activity, List<String> paths, Object result) {
                    UserSession userSession = UserSession.INSTANCE;
                    User user = userSession.getUser();
                    if (user != null) {
                        CommentInputBinding2 binding = (CommentInputBinding2) activity.getBinding();
                        EditText introEdit;
                        Editable text;
                        String intro;
                        if (binding != null && (introEdit = binding.commentInput) != null && (text = introEdit.getText()) != null) {
                            intro = text.toString();
                        } else {
                            intro = null;
                        }
                        user.setIntro(intro);
                        // Only the first path counts: ["a.m4a", "b.m4a"] gives "a.m4a", and an
                        // empty list stores "".
                        String audioUrl = (String) CollectionsKt.firstOrNull(paths);
                        user.setIntroAudio(audioUrl == null ? "" : audioUrl);
                        user.setIntroAudioStatus(2);
                        CommentInputBinding2 binding2 = (CommentInputBinding2) activity.getBinding();
                        BaseAudioView audioView;
                        Integer duration;
                        // If the view or its duration is missing, 0 is stored instead of null.
                        if (binding2 == null || (audioView = binding2.audioView) == null || (duration = audioView.getDuration()) == null) {
                            duration = 0;
                        }
                        user.setIntroAudioDuration(duration);
                        userSession.saveUser(user);
                    }
                    // The result is set before finish() so the caller receives RESULT_OK.
                    activity.setResult(RESULT_OK);
                    activity.finish();
                    ToastUtils2.showToast(activity, 2131951693);
                }

                // Server errors go to BaseActivity.onError; the screen stays open so the user can
                // retry.
                private void onIntroSubmitFailed(EditIntroActivity activity, Throwable error) {
                    Intrinsics.checkNotNull(error);
                    activity.onError(error);
                }

                // Runs after the clip upload; it gathers the intro text, the uploaded URL and the
                // clip duration, and sends them in one updateManifesto request.
                @Override
                public void onSuccess(List<String> paths) {
                    Intrinsics.checkNotNullParameter(paths, "paths");
                    ApiService apiService = ApiClient.INSTANCE.getMessageApi();
                    CommentInputBinding2 binding = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                    String audioUrl = "";
                    EditText introEdit;
                    Editable text;
                    String intro;
                    // The empty-string fallback only matters if the views are gone, because
                    // checkAndSubmit has already rejected blank text.
                    if (binding == null || (introEdit = binding.commentInput) == null || (text = introEdit.getText()) == null
                            || (intro = text.toString()) == null) {
                        intro = "";
                    }
                    String firstPath = CollectionsKt.firstOrNull(paths);
                    if (firstPath != null) {
                        audioUrl = firstPath;
                    }
                    CommentInputBinding2 binding2 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                    BaseAudioView audioView;
                    Integer duration;
                    int durationValue;
                    // Duration comes from the audio view as bound by the record dialog; a missing
                    // value becomes 0 seconds.
                    if (binding2 != null && (audioView = binding2.audioView) != null && (duration = audioView.getDuration()) != null) {
                        durationValue = duration;
                    } else {
                        durationValue = 0;
                    }
                    Observable request = AppUtilsKt.mapResponse(apiService.updateManifesto(intro, audioUrl, durationValue));
                    EditIntroActivity activity = EditIntroActivity.this;
                    // Both handlers capture the activity explicitly and share the `paths` list, so
                    // the saved audio URL matches the one sent to the server.
                    Consumer onNext = o -> onIntroSubmitted(activity, paths, o);
                    request.subscribe(onNext, (Consumer<Throwable>) error -> onIntroSubmitFailed(activity, error));
                }

                // After a failed upload the user is told to record again. Clicking the delete
                // button programmatically hides the input bar, so checkAndSubmit refuses until a
                // new clip is recorded.
                @Override
                public void onFailure(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    ToastUtils2.showToast(EditIntroActivity.this, "语音上传失败，请重新录制上传");
                    CommentInputBinding2 binding = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                    if (binding != null) {
                        View deleteButton = binding.emojiButton;
                        if (deleteButton != null) {
                            deleteButton.performClick();
                        }
                    }
                }
            });
            // Without this return the direct-submit branch below would also run and send the local
            // file path to the server.
            return;
        }
        // No new recording: the audio view still holds the clip bound in initView2 from the user's
        // saved intro audio, so its URL and duration are sent back unchanged.
        ApiService apiService = ApiClient.INSTANCE.getMessageApi();
        CommentInputBinding2 binding = (CommentInputBinding2) getBinding();
        EditText introEdit;
        Editable text;
        String intro;
        if (binding == null || (introEdit = binding.commentInput) == null || (text = introEdit.getText()) == null
                || (intro = text.toString()) == null) {
            intro = "";
        }
        CommentInputBinding2 binding2 = (CommentInputBinding2) getBinding();
        if (binding2 != null) {
            BaseAudioView audioView = binding2.audioView;
            if (audioView != null) {
                String audioPath = audioView.getPath();
                if (audioPath != null) {
                    path = audioPath;
                }
            }
        }
        CommentInputBinding2 binding3 = (CommentInputBinding2) getBinding();
        BaseAudioView audioView;
        Integer duration;
        int durationValue;
        if (binding3 != null && (audioView = binding3.audioView) != null && (duration = audioView.getDuration()) != null) {
            durationValue = duration;
        } else {
            durationValue = 0;
        }
        EditIntroActivity activity = this;
        // Success goes to uploadAndSubmit$lambda$1 and errors to uploadAndSubmit$lambda$2,
        // mirroring the handlers of the upload branch.
        AppUtilsKt.mapResponse(apiService.updateManifesto(intro, path, durationValue)).subscribe(
                o -> uploadAndSubmit$lambda$1(activity, o),
                (Consumer<Throwable>) error -> uploadAndSubmit$lambda$2(activity, error));
    }

    /**
     * Success handler for the direct branch: only the intro text is written to the cached user,
     * since the audio fields were not changed; the toast here is a literal string, not the
     * resource used after an upload.
     */
    private static final void uploadAndSubmit$lambda$1(EditIntroActivity editIntroActivity, Object obj) {
        UserSession userSession = UserSession.INSTANCE;
        User user = userSession.getUser();
        if (user != null) {
            CommentInputBinding2 binding = (CommentInputBinding2) editIntroActivity.getBinding();
            EditText introEdit;
            Editable text;
            String intro;
            if (binding != null && (introEdit = binding.commentInput) != null && (text = introEdit.getText()) != null) {
                intro = text.toString();
            } else {
                intro = null;
            }
            user.setIntro(intro);
            userSession.saveUser(user);
        }
        editIntroActivity.setResult(RESULT_OK);
        editIntroActivity.finish();
        ToastUtils2.showToast(editIntroActivity, "上传成功");
    }

    /**
     * Same error path as onIntroSubmitFailed: the error goes to BaseActivity.onError.
     */
    private static final void uploadAndSubmit$lambda$2(EditIntroActivity editIntroActivity, Throwable error) {
        Intrinsics.checkNotNull(error);
        editIntroActivity.onError(error);
    }

    /**
     * Validates in a fixed order before submitting: first the text, then the presence of a clip.
     * For example, "   " fails as blank and shows the missing-text toast. "Hi" with a hidden input
     * bar shows the missing-recording toast. "Hi" with a visible bar proceeds to uploadAndSubmit.
     */
    private final void checkAndSubmit() {
        String text;
        CommentInputBinding2 binding = (CommentInputBinding2) getBinding();
        EditText introEdit;
        Editable text2;
        if (binding != null && (introEdit = binding.commentInput) != null && (text2 = introEdit.getText()) != null) {
            text = text2.toString();
        } else {
            text = null;
        }
        if (text != null && !StringsKt.isBlank(text)) {
            CommentInputBinding2 binding2 = (CommentInputBinding2) getBinding();
            if (binding2 != null) {
                View inputBar = binding2.inputBar;
                // View.GONE here means no clip is bound, because the input bar is shown only after
                // a recording or a saved clip is bound and is hidden by the delete button.
                if (inputBar != null && inputBar.getVisibility() == 8) {
                    ToastUtils2.showToast(this, "你还没有录制语音呢");
                    return;
                }
            }
            uploadAndSubmit();
            return;
        }
        // Reached for null text as well as blank text.
        ToastUtils2.showToast(this, "你还没有输入交友宣言呢");
    }

    /**
     * Public because ShowRecordDialogAction calls it once the microphone permission check passes.
     */
    public final void showRecordDialog() {
        new AudioRecordDialog(this, new Function2<String, Integer, Unit>() {
            // Kotlin's generic Function2 entry point; it unboxes the duration and delegates to the
            // typed overload below.
            @Override
            public Unit invoke(String path, Integer duration) {
                invoke(path, duration.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(String path, int duration) {
                Intrinsics.checkNotNullParameter(path, "path");
                // Set before binding so that a later submit uploads this local file rather than
                // resubmitting a saved URL.
                EditIntroActivity.this.recorded = true;
                CommentInputBinding2 binding = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                if (binding != null) {
                    FeedAudioView audioView = binding.audioView;
                    if (audioView != null) {
                        audioView.bind(path, duration);
                    }
                }
                // Shows the input bar and hides the record prompt, the same swap initView2
                // performs for a saved clip; checkAndSubmit relies on this visible bar.
                CommentInputBinding2 binding2 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                if (binding2 != null) {
                    LinearLayout inputBar = binding2.inputBar;
                    if (inputBar != null) {
                        AppUtilsKt.showView(inputBar);
                    }
                }
                CommentInputBinding2 binding3 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                if (binding3 != null) {
                    TextView countText = binding3.countText;
                    if (countText != null) {
                        AppUtilsKt.hideView(countText, true);
                    }
                }
            }
        }).show();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    /**
     * Sets up the header, then pre-fills text and audio from the session user, then wires the
     * record, play, delete and submit handlers.
     */
    @Override
    protected void initView2() {
        FrameImageTextBinding frameImageTextBinding;
        TextView textView;
        CommentInputBinding2 commentInputBinding2 = (CommentInputBinding2) getBinding();
        ImageView backButton = (commentInputBinding2 == null || (frameImageTextBinding = commentInputBinding2.includedBar) == null) ? null : frameImageTextBinding.iconImage;
        ClickUtils.setOnViewClick(backButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                EditIntroActivity.this.finish();
            }
        });
        CommentInputBinding2 commentInputBinding22 = (CommentInputBinding2) getBinding();
        TextView titleText = (commentInputBinding22 == null || (frameImageTextBinding = commentInputBinding22.includedBar) == null) ? null : frameImageTextBinding.labelText;
        if (titleText != null) {
            titleText.setText("创建交友宣言");
        }
        // With no session user the screen starts empty and the record prompt keeps its layout
        // state.
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            CommentInputBinding2 commentInputBinding23 = (CommentInputBinding2) getBinding();
            if (commentInputBinding23 != null && (textView = commentInputBinding23.commentInput) != null) {
                textView.setText(user.getIntro());
            }
            String introAudio = user.getIntroAudio();
            // A null or blank saved audio URL skips this block, so the input bar stays as the
            // layout defines it and the user must record before submitting.
            if (introAudio != null && !StringsKt.isBlank(introAudio)) {
                CommentInputBinding2 commentInputBinding24 = (CommentInputBinding2) getBinding();
                if (commentInputBinding24 != null) {
                    FeedAudioView feedAudioView = commentInputBinding24.audioView;
                    if (feedAudioView != null) {
                        String introAudio2 = user.getIntroAudio();
                        Integer introAudioDuration = user.getIntroAudioDuration();
                        // A missing saved duration is bound as 0.
                        feedAudioView.bind(introAudio2, introAudioDuration != null ? introAudioDuration.intValue() : 0);
                    }
                }
                CommentInputBinding2 commentInputBinding25 = (CommentInputBinding2) getBinding();
                if (commentInputBinding25 != null) {
                    LinearLayout inputBar = commentInputBinding25.inputBar;
                    if (inputBar != null) {
                        Intrinsics.checkNotNull(inputBar);
                        AppUtilsKt.showView(inputBar);
                    }
                }
                CommentInputBinding2 commentInputBinding26 = (CommentInputBinding2) getBinding();
                if (commentInputBinding26 != null) {
                    TextView countText = commentInputBinding26.countText;
                    if (countText != null) {
                        Intrinsics.checkNotNull(countText);
                        AppUtilsKt.hideView(countText, true);
                    }
                }
            }
        }
        CommentInputBinding2 commentInputBinding27 = (CommentInputBinding2) getBinding();
        if (commentInputBinding27 != null) {
            TextView countText = commentInputBinding27.countText;
            if (countText != null) {
                // Tapping the record prompt goes through the permission helper with a microphone
                // rationale text; ShowRecordDialogAction is the callback that opens the dialog.
                ClickUtils.setOnViewClick(countText, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        EditIntroActivity editIntroActivity = EditIntroActivity.this;
                        AppUtilsKt.checkPermissionsForView(editIntroActivity, 2, "录制音频需要你的麦克风权限", null,
                                new ShowRecordDialogAction(editIntroActivity));
                    }
                });
            }
        }
        CommentInputBinding2 commentInputBinding28 = (CommentInputBinding2) getBinding();
        if (commentInputBinding28 != null) {
            FeedAudioView feedAudioView = commentInputBinding28.audioView;
            if (feedAudioView != null) {
                feedAudioView.setType(2);
            }
        }
        CommentInputBinding2 commentInputBinding29 = (CommentInputBinding2) getBinding();
        if (commentInputBinding29 != null) {
            FeedAudioView feedAudioView = commentInputBinding29.audioView;
            if (feedAudioView != null) {
                ClickUtils.setOnViewClick(feedAudioView, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        FeedAudioView feedAudioView2;
                        CommentInputBinding2 commentInputBinding210 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                        // Does nothing if the binding or view is gone by the time of the click.
                        if (commentInputBinding210 == null || (feedAudioView2 = commentInputBinding210.audioView) == null) {
                            return;
                        }
                        // Passes the view together with the `recorded` flag, so playback gets both
                        // the bound clip and whether it came from this session's recording.
                        AudioPlayer.INSTANCE.play(feedAudioView2, EditIntroActivity.this.recorded);
                    }
                });
            }
        }
        CommentInputBinding2 commentInputBinding210 = (CommentInputBinding2) getBinding();
        if (commentInputBinding210 != null) {
            ImageView deleteButton = commentInputBinding210.emojiButton;
            if (deleteButton != null) {
                // Delete only swaps the views back: the prompt reappears and the input bar is
                // hidden. The audio view keeps its clip and `recorded` is unchanged, yet the
                // hidden bar alone blocks submitting until a new recording is made.
                ClickUtils.setOnViewClick(deleteButton, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        CommentInputBinding2 commentInputBinding211 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                        if (commentInputBinding211 != null) {
                            TextView countText2 = commentInputBinding211.countText;
                            if (countText2 != null) {
                                AppUtilsKt.showView(countText2);
                            }
                        }
                        CommentInputBinding2 commentInputBinding212 = (CommentInputBinding2) EditIntroActivity.this.getBinding();
                        if (commentInputBinding212 != null) {
                            LinearLayout inputBar = commentInputBinding212.inputBar;
                            if (inputBar != null) {
                                AppUtilsKt.hideView(inputBar);
                            }
                        }
                    }
                });
            }
        }
        CommentInputBinding2 commentInputBinding211 = (CommentInputBinding2) getBinding();
        if (commentInputBinding211 != null) {
            TextView submitButton = commentInputBinding211.sendText;
            if (submitButton != null) {
                // Submit never calls the server directly; every press goes through
                // checkAndSubmit's validation.
                ClickUtils.setOnViewClick(submitButton, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        EditIntroActivity.this.checkAndSubmit();
                    }
                });
            }
        }
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Supplies the binding that every getBinding() cast in this class depends on.
     */
    @Override
    protected CommentInputBinding2 createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        CommentInputBinding2 inflate = CommentInputBinding2.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Holder exposed through the static `launcher` field; the constructor taking
     * DefaultConstructorMarker only forwards to the private one.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context is ignored; otherwise the activity starts with no intent extras, since
         * the Pair array is empty.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, EditIntroActivity.class, new Pair[0]);
            }
        }
    }
}
