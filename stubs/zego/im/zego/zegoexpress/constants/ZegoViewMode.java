// Stand-in for ZEGO Express's ZegoViewMode (im.zego.zegoexpress.constants): how video fills a view.
package im.zego.zegoexpress.constants;

/**
 * Only ASPECT_FILL here; the real enum also has ASPECT_FIT and SCALE_TO_FILL.
 */
public enum ZegoViewMode {
    ASPECT_FILL
}
