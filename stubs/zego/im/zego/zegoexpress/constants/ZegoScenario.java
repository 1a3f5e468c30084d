// Stand-in for ZEGO Express's ZegoScenario (im.zego.zegoexpress.constants): the room scenario preset.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    /**
     * ZEGO Express offers more scenarios than these two.
     */
    STANDARD_VIDEO_CALL, STANDARD_VOICE_CALL
}
