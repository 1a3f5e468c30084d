/*
 * Computes the BitmapFactory inSampleSize. The result is the largest power of two that keeps the
 * decoded image at least as large as the requested size in both dimensions.
 */
package bitmapdecoder;

import kotlin.Pair;
import kotlin.TuplesKt;

import android.graphics.BitmapFactory;

public final class BitmapSampler {
    public static final BitmapSampler INSTANCE = new BitmapSampler();

    private BitmapSampler() {
    }

    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Pair dimens = TuplesKt.to(Integer.valueOf(options.outHeight), Integer.valueOf(options.outWidth));
        int height = ((Number) dimens.getFirst()).intValue();
        int width = ((Number) dimens.getSecond()).intValue();
        int inSampleSize = 1;
        // If either requested size is not positive, or the image already fits within both limits,
        // the factor stays at 1.
        if (reqHeight > 0 && reqWidth > 0) {
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;

                // Example: a 4000x3000 image with 400x300 requested gives halves of 2000 and 1500.
                // The loop doubles to 2, 4 and 8 and stops once 1500/8 = 187 falls below 300, so 8
                // decodes the image at 500x375.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
        }
        return inSampleSize;
    }
}
