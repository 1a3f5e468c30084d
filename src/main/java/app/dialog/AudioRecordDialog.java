/*
 * Bottom-sheet dialog that records a voice clip to an AMR file in the app's private files
 * directory, lets the user play it back, and hands the file path and length in whole seconds to a
 * callback. A four-value state enum drives it: one click handler on the record view acts according
 * to the current state, and every transition goes through setState, which updates the labels,
 * shows or hides the mic and send icons and tells the record view which animation to run. The
 * recorder and player fields are shared by these steps and released in dismiss. The dialog appears
 * only when MatchGate allows it; otherwise a toast is shown.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.chat.MatchGate;
import toast.ToastUtils2;
import app.ui.binding.RecordAudioBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvelix.tm.R;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AudioRecordDialog extends BottomSheetDialog {
    /**
     * Clicks on the record view move PREPARE to RECORDING to RECORDED, then RECORDED and PLAYING
     * alternate; the mic icon returns to PREPARE from any state.
     */
    private enum RecordState { PREPARE, RECORDING, RECORDED, PLAYING }
    /**
     * Called with the recording's absolute path and its duration in whole seconds.
     */
    private final Function2<String, Integer, Unit> onRecordedListener;
    private MediaRecorder recorder;
    private MediaPlayer player;
    @SuppressLint("InflateParams")
    private final View rootView;
    private File audioFile;
    private RecordState state;
    private RecordAudioBinding binding;
    // Duration of the recording in milliseconds
    private int durationMs = 0;

    @SuppressWarnings("unchecked")
    public AudioRecordDialog(Context context, Function2<? super String, ? super Integer, Unit> onRecording) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_audio_dialog, null, false);
        state = RecordState.PREPARE;

        // Because of generic erasure this cast checks nothing at runtime; the listener is only
        // ever invoked with a String and an Integer.
        onRecordedListener = (Function2<String, Integer, Unit>) onRecording;
        // The binding is inflated on its own and its root becomes the content view.
        RecordAudioBinding binding = RecordAudioBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        this.binding = binding;

        // Listeners are bound only after binding is assigned, since bindClickListeners reads the
        // binding's views.
        bindClickListeners();
        TextView countText = this.binding != null ? this.binding.countText : null;
        if (countText != null) {
            countText.setText("点击录音");
        }
    }

    @Override
    public void dismiss() {
        // Both media objects are nulled after release so no later call touches a released
        // instance.
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;

        if (player != null) {
            player.release();
        }
        player = null;

        super.dismiss();
    }

    private void startRecording() {
        // The name comes from the current time in milliseconds, so each recording gets a new file
        // such as <filesDir>/<millis>.amr.
        audioFile = new File(getContext().getFilesDir() + "/" + System.currentTimeMillis() + ".amr");

        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, output format, output file, encoder,
            // then prepare and start; setting the encoder before the format throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // If any setup step fails, dismiss releases the recorder and closes the dialog.
            dismiss();
        }

        setState(RecordState.RECORDING);
    }

    private void bindClickListeners() {
        // The same view serves every step; what a click does depends only on the current state.
        ClickUtils.setOnViewClick(binding != null ? binding.recordView : null, () -> {
            switch (state) {
                case PREPARE:
                    startRecording();
                    break;
                case RECORDING:
                    prepareRecordedPlayback();
                    break;
                case RECORDED:
                    startPlayback();
                    break;
                case PLAYING:
                    pausePlayback();
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        });

        // Releases any player and goes back to PREPARE; the next recording writes a new file.
        ClickUtils.setOnViewClick(binding != null ? binding.micIcon : null, () -> {
            stopPlayback();
            return Unit.INSTANCE;
        });

        ClickUtils.setOnViewClick(binding != null ? binding.sendIcon : null, () -> {
            confirmRecording();
            return Unit.INSTANCE;
        });
    }

    /**
     * Ends recording by stopping and releasing the recorder, then opens the file in a throwaway
     * MediaPlayer only to read its length.
     */
    private void prepareRecordedPlayback() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            // 录音时长计算，用播放器来获取时长
            player = new MediaPlayer();
            player.setDataSource(audioFile != null ? audioFile.getAbsolutePath() : null);
            player.prepare();
            // The duration is in milliseconds, e.g. 4500, which is later shown and reported as 4
            // seconds.
            durationMs = player != null ? player.getDuration() : 0;

            if (player != null) {
                player.release();
            }
            setState(RecordState.RECORDED);
        } catch (Throwable t) {
            // Rethrows the checked IOException from setDataSource or prepare without wrapping it;
            // the leading throw lets the compiler treat the block as ending here.
            throw sneakyThrow(t);
        }
    }

    /**
     * The player is kept rather than released, but playing again starts from the beginning because
     * startPlayback always builds a new player.
     */
    private void pausePlayback() {
        if (player != null) {
            player.pause();
        }
        setState(RecordState.RECORDED);
    }

    /**
     * A fresh player is created on every play so it always starts from a newly prepared state.
     */
    private void startPlayback() {
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(audioFile != null ? audioFile.getAbsolutePath() : null);
            // On completion the state returns to RECORDED, so the next click plays the clip again.
            player.setOnCompletionListener(mp -> pausePlayback());
            // Returning false marks the info event as not handled; the listener only logs it.
            player.setOnInfoListener((mp, what, extra) -> {
                AppUtilsKt.logDebug(this, "what" + what + " -- extra" + extra);
                return false;
            });
            player.prepare();
            player.start();

            setState(RecordState.PLAYING);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void stopPlayback() {
        if (player != null) {
            player.release();
        }
        player = null;

        setState(RecordState.PREPARE);
    }

    /**
     * Integer division truncates: 4500 ms is reported as 4 seconds. audioFile is cleared before
     * dismiss so the same file cannot be reported twice.
     */
    private void confirmRecording() {
        if (audioFile != null && onRecordedListener != null) {
            onRecordedListener.invoke(audioFile.getAbsolutePath(), durationMs / 1000);
        }
        audioFile = null;
        dismiss();
    }

    /**
     * The only place the state changes, so the UI and the state field always move together.
     */
    private void setState(RecordState state) {
        this.state = state;
        switch (state) {
            case PREPARE:
                if (binding != null && binding.countText != null) {
                    binding.countText.setText("点击录音");
                }
                if (binding != null && binding.hintText != null) {
                    AppUtilsKt.hideView(binding.hintText);
                }
                if (binding != null && binding.micIcon != null) {
                    AppUtilsKt.hideView(binding.micIcon);
                }
                if (binding != null && binding.sendIcon != null) {
                    AppUtilsKt.hideView(binding.sendIcon);
                }
                if (binding != null && binding.recordView != null) {
                    binding.recordView.setIdle();
                }
                break;
            case RECORDING:
                if (binding != null && binding.countText != null) {
                    binding.countText.setText("录音中");
                }
                if (binding != null && binding.recordView != null) {
                    binding.recordView.startRecording();
                }
                break;
            case RECORDED:
                if (binding != null && binding.countText != null) {
                    binding.countText.setText("点击播放");
                }
                if (binding != null && binding.hintText != null) {
                    // Shows whole seconds followed by a double-quote mark, e.g. 4500 ms becomes
                    // 4".
                    binding.hintText.setText(durationMs / 1000 + "\"");
                }
                if (binding != null && binding.hintText != null) {
                    AppUtilsKt.showView(binding.hintText);
                }
                if (binding != null && binding.micIcon != null) {
                    AppUtilsKt.showView(binding.micIcon);
                }
                if (binding != null && binding.sendIcon != null) {
                    AppUtilsKt.showView(binding.sendIcon);
                }
                if (binding != null && binding.recordView != null) {
                    binding.recordView.stopRecording();
                }
                break;
            case PLAYING:
                if (binding != null && binding.countText != null) {
                    binding.countText.setText("播放中");
                }
                if (binding != null && binding.recordView != null) {
                    binding.recordView.startWaveform();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // The dialog opens only when MatchGate allows it; otherwise only the toast appears.
        if (MatchGate.INSTANCE.canShowMatch()) {
            super.show();
            return;
        }
        Context context = getContext();
        ToastUtils2.showToast(context, "当前处于音视频中，该功能暂不可用");
    }

    // Rethrows any exception unchanged, including checked ones from MediaPlayer
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
