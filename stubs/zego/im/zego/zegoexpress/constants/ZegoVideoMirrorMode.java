// Stand-in for ZEGO Express's ZegoVideoMirrorMode (im.zego.zegoexpress.constants): which views are mirrored.
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    /**
     * Only ONLY_PREVIEW_MIRROR exists here; ZEGO Express also has BOTH_MIRROR, NO_MIRROR and
     * ONLY_PUBLISH_MIRROR.
     */
    ONLY_PREVIEW_MIRROR
}
