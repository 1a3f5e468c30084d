// Stand-in for SVGAPlayer-Android 2.x SVGAImageView: the view that plays an SVGADrawable. The renderer is not rebuilt:
// startAnimation shows nothing and reports the animation finished on the next turn of the main loop, so the callers'
// SVGACallback runs as after a playback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private final Runnable finish = () -> {
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        removeCallbacks(finish);
        post(finish);
    }
}
