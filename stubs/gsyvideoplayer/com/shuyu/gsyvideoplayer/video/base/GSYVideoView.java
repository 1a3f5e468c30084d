// Stand-in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer): not served here. The player's view, playing
// its url through android.widget.VideoView; looping, pause and resume with the host's lifecycle.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoView extends FrameLayout {
    protected final VideoView videoView;
    protected String mUrl;
    protected String mTitle;
    protected boolean mLooping;
    protected boolean mCache;
    protected int mPausePosition = -1;
    protected MediaPlayer mediaPlayer;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(mLooping);
        });
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    /** Sets the url to play; cacheWithPlay is kept (the platform player streams without a cache). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        return url != null && !url.isEmpty();
    }

    protected void startPlay() {
        if (mUrl == null || mUrl.isEmpty()) return;
        GSYVideoManager.instance().setPlaying(this);
        videoView.setVideoURI(Uri.parse(mUrl));
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            mPausePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (mPausePosition >= 0) {
            videoView.seekTo(mPausePosition);
            mPausePosition = -1;
            videoView.start();
        }
    }

    /** Stops playback and lets the player go. */
    public void release() {
        videoView.stopPlayback();
        mediaPlayer = null;
        mPausePosition = -1;
    }
}
