/*
 * Receives click events dispatched for an overlay view.
 */
package app.overlay;

import android.view.View;

public interface ViewClickListener {
        /**
         * 点击事件将会被分发到这里。
         */
        void onViewClick(View view);
    }
