// Stand-in for ZEGO Express's ZegoVideoConfig (im.zego.zegoexpress.entity): capture and encode settings.
package im.zego.zegoexpress.entity;

/**
 * Fields start at zero, unlike the real class's 360p preset defaults.
 */
public class ZegoVideoConfig {
    public int captureWidth;
    public int captureHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int bitrate;

    public void setCaptureResolution(int width, int height) {
        captureWidth = width;
        captureHeight = height;
    }

    public void setEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    public void setVideoFPS(int fps) {
        this.fps = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
