// Stand-in for GSYVideoPlayer's ExoPlayer engine (gsyvideoplayer-exo2): the engine name the app sets; playback runs
// on the platform player in this stand-in.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
