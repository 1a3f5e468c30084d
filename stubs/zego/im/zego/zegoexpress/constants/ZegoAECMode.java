// Stand-in for ZEGO Express's ZegoAECMode (im.zego.zegoexpress.constants): echo cancellation strength.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    /**
     * Only SOFT exists here; ZEGO Express also has AGGRESSIVE and MEDIUM.
     */
    SOFT
}
