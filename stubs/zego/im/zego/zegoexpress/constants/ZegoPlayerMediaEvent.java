// Stand-in for ZEGO Express's ZegoPlayerMediaEvent (im.zego.zegoexpress.constants): breaks and resumes in a played stream.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerMediaEvent {
    AUDIO_BREAK_OCCUR, AUDIO_BREAK_RESUME, VIDEO_BREAK_OCCUR, VIDEO_BREAK_RESUME
}
