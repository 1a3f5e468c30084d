/*
 * Decodes a bitmap from any source type through decodeWithOptions and can downsample it toward a
 * target size. With a positive width and height it first reads only the image bounds, asks
 * BitmapSampler for a power-of-two sample factor, then decodes the pixels; otherwise it decodes
 * once at full size.
 */
package bitmapdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapDecoder<T> {
    public final Bitmap decodeSampled(T t, int width, int height) {
        Bitmap bitmap;
        BitmapFactory.Options options;
        boolean decodeBounds;
        options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            decodeBounds = true;
        } else {
            decodeBounds = false;
        }
        options.inJustDecodeBounds = decodeBounds;
        // RGB_565 has no alpha channel and uses two bytes per pixel instead of four.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap decoded = decodeWithOptions(t, options);
        // In a bounds-only pass, decoded is null and only outWidth and outHeight are filled in, so
        // that first result is discarded.
        if (!options.inJustDecodeBounds) {
            bitmap = decoded;
        } else {
            options.inSampleSize = BitmapSampler.INSTANCE.calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            bitmap = decodeWithOptions(t, options);
        }
        return bitmap;
    }

    public abstract Bitmap decodeWithOptions(T t, BitmapFactory.Options options);
}
