// Stand-in for ZEGO Express's ZegoPlayerState (im.zego.zegoexpress.constants): the playing state of a stream.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
