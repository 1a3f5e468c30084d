/*
 * Contract for measuring the status bar's height in pixels.
 */
package app.overlay;

import android.content.Context;

public interface StatusBarHeightProvider {
    /**
     * @return 状态栏高度，像素
     */
    public int measureStatusBar(Context context);
}
