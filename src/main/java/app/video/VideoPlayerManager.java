/*
 * Holds one process-wide playback state in an eager singleton; the static pause, resume and
 * release change INSTANCE directly, so callers never need getInstance first.
 */
package app.video;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The one video playback shared by the recommend lists: whether it is muted and whether it plays.
 * Pause and resume switch the playing state; release stops every player.
 */
public final class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private boolean muted = true;
    private boolean playing;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public static void pause() {
        INSTANCE.playing = false;
    }

    public static void resume() {
        INSTANCE.playing = true;
    }

    public static void release() {
        INSTANCE.playing = false;
        // Unlike pause, this also stops every GSY player, not only the flag.
        GSYVideoManager.releaseAllVideos();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
