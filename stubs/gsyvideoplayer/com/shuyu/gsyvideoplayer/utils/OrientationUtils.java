// Stand-in for GSYVideoPlayer's OrientationUtils: follows the device's rotation to turn the activity while the
// player is shown; releaseListener stops following it.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                int wanted = landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                if (activity.getRequestedOrientation() != wanted) activity.setRequestedOrientation(wanted);
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
    }
}
