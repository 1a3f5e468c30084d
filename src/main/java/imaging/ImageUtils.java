/*
 * Reads sizes without loading images: an image file's pixel size from its header and its EXIF
 * rotation, the width and height of the app's display area, and the full screen width with the
 * system bars.
 */
package imaging;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Sizes the image viewer needs: an image file's pixel size and EXIF rotation, and the display's
 * size.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Width and height of the image in the file, read from its header; 0 and 0 when it can't be read. */
    public static int[] getImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed and no bitmap is allocated; an unreadable file leaves outWidth
        // and outHeight at -1, which the max turns into 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that the file's EXIF data asks for. */
    public static int getExifOrientation(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            // A file that can't be read counts as no rotation.
            return 0;
        }
    }

    /** Width of the app's display area in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's display area in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the whole screen in pixels, system bars included. */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window manager, the display-area width is returned instead, which leaves
            // out the system bars.
            return getDisplayWidth(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the area the system bars take, unlike the resource display
        // metrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }
}
