package app.overlay;

import android.view.MotionEvent;

/**
 * Callback that receives raw MotionEvents, without the view they hit.
 */
public interface TouchListener {
        /**
         * Receives a motion event.
         */
        void onTouch(MotionEvent event);
    }
