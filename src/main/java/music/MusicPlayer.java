/*
 * Keeps one looping MediaPlayer, created lazily. A caller loads and prepares a track on it through
 * getPlayer, and the prepared listener then enables play and pause, which do nothing before that.
 */
package music;

import android.media.MediaPlayer;

/**
 * The home tab's background music, one player for the process: the main screen plays it while
 * the home tab shows and pauses it on the other tabs. It plays only once a track has been
 * prepared on the player.
 */
public final class MusicPlayer {
    private static MediaPlayer player;
    private static boolean prepared;

    private MusicPlayer() {
    }

    public static synchronized MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setLooping(true);
            player.setOnPreparedListener(mp -> prepared = true);
        }
        return player;
    }

    public static void play() {
        MediaPlayer mp = getPlayer();
        // The isPlaying checks make repeated play or pause calls harmless.
        if (prepared && !mp.isPlaying()) {
            mp.start();
        }
    }

    public static void pause() {
        MediaPlayer mp = getPlayer();
        if (prepared && mp.isPlaying()) {
            mp.pause();
        }
    }
}
