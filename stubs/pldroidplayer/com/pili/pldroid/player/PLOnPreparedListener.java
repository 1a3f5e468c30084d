// Stand-in for PLDroidPlayer's PLOnPreparedListener (com.pili.pldroid.player): the video is ready, after the given ms.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
