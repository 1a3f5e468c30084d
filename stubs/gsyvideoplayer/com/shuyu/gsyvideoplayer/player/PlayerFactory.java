// Stand-in for GSYVideoPlayer's PlayerFactory: remembers which player engine to use. This stand-in always plays
// through the platform's MediaPlayer (VideoView), whatever engine is set.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
