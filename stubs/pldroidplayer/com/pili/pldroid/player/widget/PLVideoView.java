// Stand-in for PLDroidPlayer's PLVideoView (native player, not served here): plays a file or url through
// android.widget.VideoView and reports prepare, seek completion and the frame position to the PL listeners. Loops when asked.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;

public class PLVideoView extends FrameLayout {
    private static final long FRAME_INTERVAL_MS = 40;
    private final VideoView videoView;
    private PLOnPreparedListener preparedListener;
    private PLOnSeekCompleteListener seekCompleteListener;
    private PLOnInfoListener infoListener;
    private long openedAt;
    private boolean looping;
    private final Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            if (!videoView.isPlaying()) return;
            if (infoListener != null) infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING, videoView.getCurrentPosition(), null);
            postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            mp.setOnSeekCompleteListener(player -> {
                if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            });
            mp.setOnInfoListener((player, what, extra) -> {
                if (infoListener != null) infoListener.onInfo(what, extra, null);
                return false;
            });
            if (preparedListener != null) preparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - openedAt));
        });
    }

    public void setVideoPath(String path) {
        openedAt = SystemClock.elapsedRealtime();
        videoView.setVideoPath(path);
    }

    /** Starts again from the beginning at the end. */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void start() {
        videoView.start();
        removeCallbacks(frameTicker);
        postDelayed(frameTicker, FRAME_INTERVAL_MS);
    }

    public void pause() {
        videoView.pause();
        removeCallbacks(frameTicker);
    }

    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void stopPlayback() {
        removeCallbacks(frameTicker);
        videoView.stopPlayback();
    }
}
