// Stand-in for PLDroidPlayer's PLOnSeekCompleteListener: a seek has finished.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
