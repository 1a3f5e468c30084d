// Stand-in for ijkplayer's IMediaPlayer (bundled with GSYVideoPlayer): the player type the app's cache interface
// names.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
