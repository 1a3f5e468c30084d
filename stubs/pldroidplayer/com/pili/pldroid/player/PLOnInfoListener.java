// Stand-in for PLDroidPlayer's PLOnInfoListener: player events; while playing, MEDIA_INFO_VIDEO_FRAME_RENDERING
// carries the position (ms) of the frame shown.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;

    void onInfo(int what, int extra, Object extraData);
}
