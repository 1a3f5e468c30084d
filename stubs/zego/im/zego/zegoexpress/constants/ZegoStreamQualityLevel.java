// Stand-in for ZEGO Express's ZegoStreamQualityLevel (im.zego.zegoexpress.constants): network quality, best first.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, BAD, DIE, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
