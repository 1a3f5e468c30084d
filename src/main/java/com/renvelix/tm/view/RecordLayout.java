/*
 * A recording panel that moves through four states (prepare, recording, recorded, playing), driven
 * by one main button. It records AMR audio into the app's files directory, counts up to 60 seconds
 * on a background task, measures the finished file's length, and plays it back for preview.
 * setStatus stores the state and updates the bound views, and the other steps call it after
 * changing the recorder or player. The recorder, player, file and duration fields are shared
 * across these steps; resetRecorder clears them all and returns to prepare. Two side buttons carry
 * configurable delete, re-record or save actions.
 */
package com.renvelix.tm.view;

import com.blankj.utilcode.util.ThreadUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvelix.tm.R;

import app.ui.binding.RecordAudioBinding2;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toast.ToastUtils2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/**
 * <pre>
 *     desc   : 录音视图（功能：支持录音播放试听等功能）
 * </pre>
 */

public final class RecordLayout extends ConstraintLayout {
    /**
     * Holds the inflated child views; every view access below checks it for null first.
     */
    private RecordAudioBinding2 binding;

    /**
     * 音频文件
     */
    private File file;

    /**
     * 音频录制
     */
    private MediaRecorder recorder;

    /**
     * 音频播放
     */
    private MediaPlayer player;

    /**
     * 最长录制秒数
     */
    private final int maxSeconds = 60;

    /**
     * 总时长
     */
    private int duration;

    /**
     * 当前状态
     */
    private RecordStatus status = RecordStatus.PREPARE;

    /**
     * 录音状态
     */
    private enum RecordStatus {
        /**
         * 准备
         */
        PREPARE,

        /**
         * 录制中
         */
        RECORDING,

        /**
         * 已经录制
         */
        RECORDED,

        /**
         * 播放中
         */
        PLAYING,;
    }

    /**
     * 支持左侧和右侧自定义
     */
    public enum RecordAction {
        /**
         * 删除
         */
        DELETE,

        /**
         * 重录
         */
        RERECORD,

        /**
         * 保存
         */
        SAVE,;
    }

    public interface RecordListener {
    }

    public RecordLayout(Context context) {
        this(context, null);
    }

    public RecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = RecordAudioBinding2.inflate(LayoutInflater.from(context), this);
        // setupActions and setStatus both read binding, so inflation must come first. Calling
        // setStatus with the initial PREPARE value lays out the idle screen with both side buttons
        // hidden.
        setupActions();
        setStatus(status);
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        //创建文件
        file = new File(getContext().getFilesDir() + "/" + System.currentTimeMillis() + ".amr");
        // Each start gets a new file name taken from the current millisecond time. If any recorder
        // call throws, the catch releases the recorder, clears the file and returns to PREPARE
        // before showing the error.
        try {
            //初始化录音器
            recorder = new MediaRecorder();
            //设置输入源
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            //设置文件格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            //设置输出文件路径
            recorder.setOutputFile(file.getAbsolutePath());
            //设置输出音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //准备录音
            recorder.prepare();
            //开始录制
            recorder.start();
            //状态更新
            setStatus(RecordStatus.RECORDING);

            // The background task is started only after status becomes RECORDING, because its loop
            // stops as soon as isRecording() turns false. A true result means the full 60 seconds
            // elapsed and the recording is stopped here. False means the state had already left
            // RECORDING, so nothing more is done.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

                @Override
                public Boolean doInBackground() {//到注册的子线程中执行
                    //在开启的子线程中每隔一秒更新UI, 达到倒计时更改说话时间的文本
                    //循环每隔一秒更改一次UI(说话时间), 当执行maxSeconds次循环后马上停止录音
                    for (int second = 1; second <= maxSeconds; second++) {
                        //如果用户主动停止倒计时操作, 则不执行
                        if (!isRecording()) {
                            return false;
                        }
                        //等待1秒
                        AppUtilsKt.runSafely(null, RecordLayout$e$a.INSTANCE);

                        //注册到主线程中更新UI, 告知正在倒计时
                        final int secondValue = second;
                        // The UI update re-reads binding on the main thread and skips silently if
                        // the hint view is absent.
                        ThreadUtils.runOnUiThread(() -> {
                            TextView hintText = null;
                            if (binding != null) {
                                hintText = binding.hintText;
                            }
                            if (hintText == null) {
                                return;
                            }
                            hintText.setText(secondValue + "”");
                        });

                        //计时完成, 发送成功标识
                        if (second == maxSeconds) {
                            return true;
                        }
                    }

                    return true;
                }


                // A failure in the background task also stops the recorder; stopRecording then
                // measures what was written and keeps it if it lasts at least one second.
                @Override
                public void onFail(Throwable e2) {
                    //停止录制
                    RecordLayout.this.stopRecording();
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (Boolean.TRUE.equals(result)) {
                        //停止录制
                        RecordLayout.this.stopRecording();
                    }
                }
            });

        } catch (Exception e) {
            resetRecorder();
            ToastUtils2.showToast(this, "开始录制失败：" + e.getMessage(), 1);
        }
    }

    /**
     * Releases the recorder and any player, forgets the file, zeroes duration, then returns the
     * views to PREPARE. Callers are the start and stop error paths, too-short takes, the DELETE
     * action and resetAndClickDelete.
     */
    private void resetRecorder() {
        file = null;
        duration = 0;

        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
        if (player != null) {
            player.release();
            player = null;
        }

        setStatus(RecordStatus.PREPARE);
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // Any earlier player, left paused by pausePlayback, is released first, so each start plays
        // from the beginning with a new MediaPlayer. If any step throws, the new player is
        // released and a toast is shown; status is left unchanged.
        try {
            if (player != null) {
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            //设置音频文件路径
            player.setDataSource(file != null ? file.getAbsolutePath() : null);
            // When playback ends, pausePlayback returns the state to RECORDED, so the next tap on
            // the main button plays again.
            player.setOnCompletionListener(mediaPlayer -> onPlaybackComplete(this, mediaPlayer));
            player.setOnInfoListener((mediaPlayer, what, extra) -> onPlaybackInfo(this, mediaPlayer, what, extra));
            //预加载
            player.prepare();

            player.start();
            //状态更新
            setStatus(RecordStatus.PLAYING);
        } catch (Exception e) {
            if (player != null) {
                player.release();
                player = null;
            }
            ToastUtils2.showToast(this, "播放异常：" + e.getMessage(), 1);
        }
    }

    private static final void onPlaybackComplete(RecordLayout recordLayout, MediaPlayer mediaPlayer) {
        //播放完毕
        recordLayout.pausePlayback();
    }

    /**
     * Only logs the info codes. Returning false tells MediaPlayer the event was not handled here.
     */
    private static final boolean onPlaybackInfo(RecordLayout recordLayout, MediaPlayer mediaPlayer, int what, int extra) {
        AppUtilsKt.logDebug(recordLayout, "what" + what + " -- extra" + extra);
        return false;
    }

    /**
     * 重新录制，并清楚上一次录制内容
     */
    private void resetAndClickDelete() {
        // Resetting first puts status at PREPARE, so the simulated tap on the main button takes
        // the PREPARE branch: the permission check, then a fresh startRecording.
        resetRecorder();
        if (binding != null) {
            View recordView = binding.recordView;
            if (recordView != null) {
                recordView.performClick();
            }
        }
    }

    /**
     * 保存
     */
    private void onSave() {
    }

    private void setupActions() {
        RecordAudioBinding2 binding = this.binding;

        class ActionHandler extends Lambda implements Function0 {
            ActionHandler() {
                super(0);
            }

            public final void performAction() {
                // The status is read at tap time, not when the handler is built, so one handler
                // serves every state. PREPARE leads to RECORDING, RECORDING to RECORDED, and
                // RECORDED and PLAYING swap with each tap. A take shorter than one second falls
                // back to PREPARE instead of RECORDED.
                switch (RecordLayout.this.status) {
                    case PREPARE: {
                        // 请求录制权限
                        Context context = RecordLayout.this.getContext();

                        // Recording is started only from inside the callback given to the
                        // permission helper, not directly in this branch.
                        AppUtilsKt.checkPermissionsForView(context, 2, "", null, new Function0() {
                            public void startRecording() {
                                RecordLayout.this.startRecording();
                            }

                            @Override
                            public Object invoke() {
                                startRecording();
                                return Unit.INSTANCE;
                            }
                        });
                        break;
                    }

                    case RECORDING:
                        // 停止录制
                        RecordLayout.this.stopRecording();
                        break;

                    case RECORDED:
                        // 开始试听录制内容
                        RecordLayout.this.startPlayback();
                        break;

                    case PLAYING:
                        // 暂停试听录制内容
                        RecordLayout.this.pausePlayback();
                        break;
                }
            }

            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }
        }

        // 主要播放、录制按钮
        ClickUtils.setOnViewClick(binding != null ? binding.recordView : null, new ActionHandler());

        // 默认配置回调点击事件
        setLeftAction(RecordAction.DELETE);
        // The defaults are delete on the left (playImage) and save on the right (micImage).
        // Callers can replace either with setLeftAction or setRightAction.
        setRightAction(RecordAction.SAVE);
    }

    public final void setListener(RecordListener listener) {
    }


    /**
     * 指定左侧回调内容和事件
     */
    public final void setLeftAction(RecordAction action) {
        int iconRes;

        // Maps the action to its icon: DELETE to ic_delete, RERECORD to ic_replay, SAVE to
        // ic_done. A null action throws NullPointerException at the switch, as Java switches on
        // enums do.
        switch (action) {
            case DELETE:
                iconRes = R.drawable.ic_delete;
                break;
            case RERECORD:
                iconRes = R.drawable.ic_replay;
                break;
            case SAVE:
                iconRes = R.drawable.ic_done;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The left slot is the playImage view. It gets the icon and a new click handler bound to
        // this action.
        RecordAudioBinding2 binding = this.binding;
        if (binding != null) {
            ImageView playImage = binding.playImage;
            if (playImage != null) {
                playImage.setImageResource(iconRes);
            }
        }

        // 左侧默认为删除
        ClickUtils.setOnViewClick(binding != null ? binding.playImage : null, new Function0() {
            public void performAction() {
                // DELETE clears everything back to PREPARE. RERECORD clears and at once starts a
                // new recording. SAVE calls onSave.
                switch (action) {
                    case DELETE:
                        RecordLayout.this.resetRecorder();
                        break;

                    case RERECORD:
                        RecordLayout.this.resetAndClickDelete();
                        break;

                    case SAVE:
                        RecordLayout.this.onSave();
                        break;
                }
            }

            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 指定右侧回调内容和事件
     */
    public final void setRightAction(RecordAction action) {
        int iconRes;

        // Uses the same icon mapping as setLeftAction, applied to the micImage view on the right.
        switch (action) {
            case DELETE:
                iconRes = R.drawable.ic_delete;
                break;
            case RERECORD:
                iconRes = R.drawable.ic_replay;
                break;
            case SAVE:
                iconRes = R.drawable.ic_done;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        RecordAudioBinding2 binding = this.binding;
        if (binding != null) {
            ImageView micImage = binding.micImage;
            if (micImage != null) {
                micImage.setImageResource(iconRes);
            }
        }

        // 右侧保存重录，默认保存
        ClickUtils.setOnViewClick(binding != null ? binding.micImage : null, new Function0() {
            public void performAction() {
                switch (action) {
                    case DELETE:
                        RecordLayout.this.resetRecorder();
                        break;

                    case RERECORD:
                        RecordLayout.this.resetAndClickDelete();
                        break;

                    case SAVE:
                        RecordLayout.this.onSave();
                        break;
                }
            }

            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        // The player is paused, not released, and kept until the next startPlayback or
        // resetRecorder. The state returns to RECORDED whether or not a player existed.
        if (player != null) {
            player.pause();
        }

        setStatus(RecordStatus.RECORDED);
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Stops and releases the recorder, then opens the file in a short-lived MediaPlayer only
        // to read its length in milliseconds, and releases that player again.
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            //获取时间长度
            player = new MediaPlayer();
            player.setDataSource(file != null ? file.getAbsolutePath() : null);
            player.prepare();
            duration = player.getDuration();
            player.release();
            player = null;

            // Takes under one second are discarded. For example, 800 ms shows the too-short toast
            // and resets to PREPARE, while 1500 ms moves on to RECORDED with the hint showing 1”
            // (1500 / 1000 in integer division).
            if (duration < 1000) {
                //录制时间太短
                ToastUtils2.showToast(this, "录制时间太短", 1);
                resetRecorder();
                return;
            }

            //录制成功，媒体器切换到试听状态
            setStatus(RecordStatus.RECORDED);
        } catch (Exception e) {
            // Any failure while stopping or measuring resets to PREPARE and shows the exception
            // message.
            resetRecorder();
            ToastUtils2.showToast(this, "录制失败：" + e.getMessage());
        }
    }

    /**
     * 录音状态，相关设置
     */
    private void setStatus(RecordStatus newStatus) {
        // The state is stored before any view changes. The countdown loop polls it through
        // isRecording(), and the main-button handler branches on it.
        status = newStatus;

        TextView hintText;
        switch (newStatus) {
            // PREPARE restores the idle screen: cover, prompt and a 0” hint are visible, both side
            // buttons are hidden, and the record view is set idle.
            case PREPARE:
                //准备录音
                //封面图片
                if (binding != null) {
                    ImageView coverImage = binding.coverImage;
                    if (coverImage != null) {
                        AppUtilsKt.showView(coverImage);
                    }
                }


                //时间文本
                if (binding != null) {
                    TextView timeText = binding.timeText;
                    if (timeText != null) {
                        AppUtilsKt.showView(timeText);
                    }
                }

                if (binding != null) {
                    TextView timeText = binding.timeText;
                    if (timeText != null) {
                        timeText.setText("点击开始录制");
                    }
                }

                //文字提示
                if (binding != null) {
                    hintText = binding.hintText;
                    if (hintText != null) {
                        AppUtilsKt.showView(hintText);
                    }
                }

                if (binding != null) {
                    hintText = binding.hintText;
                    if (hintText != null) {
                        hintText.setText("0”");
                    }
                }

                //播放图标
                if (binding != null) {
                    ImageView playImage = binding.playImage;
                    if (playImage != null) {
                        AppUtilsKt.hideView(playImage);
                    }
                }

                if (binding != null) {
                    ImageView micImage = binding.micImage;
                    if (micImage != null) {
                        AppUtilsKt.hideView(micImage);
                    }
                }

                if (binding != null) {
                    RecordAudioView recordView = binding.recordView;
                    if (recordView != null) {
                        recordView.setIdle();
                    }
                }
                break;

            // RECORDING only hides the cover and changes the prompt. The hint keeps its value
            // until the countdown task overwrites it each second.
            case RECORDING:
                //录制中
                //封面图片
                if (binding != null) {
                    ImageView coverImage = binding.coverImage;
                    if (coverImage != null) {
                        AppUtilsKt.hideView(coverImage);
                    }
                }

                //时间文本
                if (binding != null) {
                    TextView timeText = binding.timeText;
                    if (timeText != null) {
                        timeText.setText("录音中");
                    }
                }

                if (binding != null) {
                    RecordAudioView recordView = binding.recordView;
                    if (recordView != null) {
                        recordView.startRecording();
                    }
                }
                break;
            // RECORDED shows the side buttons and the length in whole seconds; for example, a
            // duration of 12800 ms shows 12”. This branch is reached after stopping a recording
            // and also after pausing or finishing playback.
            case RECORDED:
                //已经录制
                //封面图片
                if (binding != null) {
                    ImageView coverImage = binding.coverImage;
                    if (coverImage != null) {
                        AppUtilsKt.hideView(coverImage);
                    }
                }

                //时间文本
                if (binding != null) {
                    TextView timeText = binding.timeText;
                    if (timeText != null) {
                        timeText.setText("点击播放");
                    }
                }

                if (binding != null) {
                    hintText = binding.hintText;
                    if (hintText != null) {
                        hintText.setText(duration / 1000 + "”");
                    }
                }

                //播放图标
                if (binding != null) {
                    ImageView playImage = binding.playImage;
                    if (playImage != null) {
                        AppUtilsKt.showView(playImage);
                    }
                }

                if (binding != null) {
                    ImageView micImage = binding.micImage;
                    if (micImage != null) {
                        AppUtilsKt.showView(micImage);
                    }
                }

                if (binding != null) {
                    RecordAudioView recordView = binding.recordView;
                    if (recordView != null) {
                        recordView.stopRecording();
                    }
                }


                break;
            // PLAYING touches only the prompt and the record view, so the cover, hint and side
            // buttons keep what RECORDED set.
            case PLAYING:
                //播放中

                //时间文本
                if (binding != null) {
                    TextView timeText = binding.timeText;
                    if (timeText != null) {
                        timeText.setText("播放中");
                    }
                }

                if (binding != null) {
                    RecordAudioView recordView = binding.recordView;
                    if (recordView != null) {
                        recordView.startWaveform();
                    }
                }

                break;
        }
    }

    /**
     * 判断是否是录制状态
     */
    public final boolean isRecording() {
        // Polled by the background countdown loop to decide whether to keep counting.
        return status == RecordStatus.RECORDING;
    }
}
