// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player playing now; releaseAllVideos stops it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private WeakReference<GSYVideoView> playing;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Called by a player as it starts; the one playing before it is released (one plays at a time). */
    public void setPlaying(GSYVideoView player) {
        GSYVideoView previous = playing != null ? playing.get() : null;
        if (previous != null && previous != player) previous.release();
        playing = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        GSYVideoView player = INSTANCE.playing != null ? INSTANCE.playing.get() : null;
        INSTANCE.playing = null;
        if (player != null) player.release();
    }
}
