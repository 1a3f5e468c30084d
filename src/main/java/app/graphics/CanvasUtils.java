/*
 * Wraps Canvas.saveLayerAlpha so callers get one entry point across Android versions.
 */
package app.graphics;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasUtils {
    public interface CanvasAction {
        void draw(Canvas canvas);
    }

    /**
     * Above API 21 the flagless overload is used, while API 21 and below pass ALL_SAVE_FLAG.
     * Returns the save count for use with restoreToCount.
     */
    public static int saveAlphaLayer(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return Build.VERSION.SDK_INT > 21
                ? canvas.saveLayerAlpha(left, top, right, bottom, alpha)
                : canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

}
