// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: the player with the orientation option.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mNeedOrientationUtils = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether going full screen should also turn the activity. */
    public void setNeedOrientationUtils(boolean need) {
        mNeedOrientationUtils = need;
    }
}
