// Stand-in for ZEGO Express's ZegoCapturePipelineScaleMode (im.zego.zegoexpress.constants): where capture is scaled to the encode size.
package im.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {
    /**
     * Only POST exists here; ZEGO Express also has PRE.
     */
    POST
}
