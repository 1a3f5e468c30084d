/*
 * Decodes an image file, shrinks it by rules keyed to its size and aspect ratio, and rewrites the
 * same file as JPEG. It also offers three asynchronous entry points that differ only in what the
 * caller receives. compressList starts CompressListTask, which copies each Uri into cache with
 * copyUriToFile and then compresses the copy with compressImage. compressUri and compressPath wrap
 * one Uri in a list and adapt the result through CompressUriCallback or CompressPathCallback.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 图片压缩
 */
public final class ImageCompressor {
    public static final ImageCompressor INSTANCE        = new ImageCompressor();

    private ImageCompressor() {}

    // Entry points for the compression tasks in this package
    public static final Uri compressFile(ImageCompressor compressor, File file) throws IOException {
        return compressor.compressImage(file);
    }

    public static final boolean copyUri(ImageCompressor compressor, Uri uri, File file) {
        return compressor.copyUriToFile(uri, file);
    }

    /**
     * The first decode reads only the bounds, so no pixels are loaded. A non-positive width or
     * height means the file could not be decoded, and null is returned.
     */
    private Uri compressImage(File src) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        Bitmap resultBitmap = null;
        if (originalWidth <= 0 || originalHeight <= 0) {
            return null;
        }
        final int longSide = Math.max(originalWidth, originalHeight);
        final int shortSide = Math.min(originalWidth, originalHeight);
        // The ratio of long side to short side, never below 1; for example, 4000x3000 gives 1.333.
        double sourceRatio = (longSide * 1.0) / shortSide;

        double baseMaxSide = 1280;
        double baseSourceRatio = 16d / 9d;
        double durationRatio = 2d;

        options.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel and drops alpha, which JPEG output cannot store anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        AppUtilsKt.logDebug(this, "originalWidth=" + originalWidth + ", originalHeight=" + originalHeight + ", sourceRatio=" + sourceRatio);
        // There are four branches. A long side up to 1662 is decoded at full size. A ratio of 2 or
        // more brings the short side to 1280. A ratio above 16:9 fits the long side to 1280.
        // Anything else is only subsampled by 2 or 4.
        if (longSide <= 1662) {
            AppUtilsKt.logDebug(this, "longSide <= [1]");
            options.inSampleSize = 1;
            resultBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        } else if (sourceRatio >= durationRatio) {
            AppUtilsKt.logDebug(this, "sourceRatio >= [2]");
            if (shortSide <= baseMaxSide) {
                AppUtilsKt.logDebug(this, "shortSide <= [3]");
                options.inSampleSize = 1;
                resultBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
            } else {
                AppUtilsKt.logDebug(this, "shortSide > [4]");
                // This uses integer division. For 3000x7000 it gives 3000/1280 = 2, so the image
                // decodes at 1500x3500, and max then picks 1280/1500 = 0.853 to bring the short
                // side to 1280.
                options.inSampleSize = shortSide / (int) baseMaxSide;
                Bitmap originalBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
                if (originalBitmap == null) {
                    return null;
                }
                int bmpW = originalBitmap.getWidth();
                int bmpH = originalBitmap.getHeight();
                AppUtilsKt.logDebug(this, "afterInSampleSize: bmpW=" + bmpW + ", bmpH=" + bmpH);
                if (bmpW <= 0 || bmpH <= 0) {
                    return null;
                }
                float ratio = Math.max(((float) baseMaxSide / bmpW), (float) baseMaxSide / bmpH);
                Matrix matrix = new Matrix();
                matrix.postScale(ratio, ratio);
                AppUtilsKt.logDebug(this, "matrix scale ratio: " + ratio);
                resultBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, bmpW, bmpH, matrix, true);
                originalBitmap.recycle();
            }
        } else if (sourceRatio > baseSourceRatio) {
            AppUtilsKt.logDebug(this, "sourceRatio > " + baseSourceRatio);
            // Here the ratio lies above 16:9 but below 2. For 3000x1600, the sample size is
            // 3000/1280 = 2 and the image decodes at 1500x800. min then picks 0.853, giving about
            // 1280x683.
            options.inSampleSize = longSide / (int) baseMaxSide;
            Bitmap originalBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
            if (originalBitmap == null) {
                return null;
            }
            int bmpW = originalBitmap.getWidth();
            int bmpH = originalBitmap.getHeight();
            AppUtilsKt.logDebug(this, "afterInSampleSize: bmpW=" + bmpW + ", bmpH=" + bmpH);
            if (bmpW <= 0 || bmpH <= 0) {
                return null;
            }
            float ratio = Math.min(((float) baseMaxSide / bmpW), (float) baseMaxSide / bmpH);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            AppUtilsKt.logDebug(this, "matrix scale ratio: " + ratio);
            resultBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, bmpW, bmpH, matrix, true);
            originalBitmap.recycle();
        } else {
            // This branch covers a ratio of at most 16:9 with a long side above 1662. For example,
            // 4000x3000 decodes at 2000x1500.
            if (longSide > 4988) {
                options.inSampleSize = 4;
            } else {
                options.inSampleSize = 2;
            }
            AppUtilsKt.logDebug(this, "just inSampleSize: " + options.inSampleSize);
            resultBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        }
        AppUtilsKt.logDebug(this, "after scale: width=" + resultBitmap.getWidth() + ", height=" + resultBitmap.getHeight());
        // Quality falls as the pixel count grows relative to 1280x1280. For example, 2000x1500 is
        // 3,000,000 pixels, a scale of 1.83, so the quality is 80.
        final double maxPixels = 1280 * 1280;
        double currentPixels = resultBitmap.getWidth() * resultBitmap.getHeight() * 1.0;
        double scale = currentPixels / maxPixels;
        int quality;
        if (scale <= 0.5) {
            quality = 95;
        } else if (scale <= 1) {
            quality = 90;
        } else if (scale <= 1.5) {
            quality = 85;
        } else if (scale <= 2) {
            quality = 80;
        } else if (scale <= 2.5) {
            quality = 70;
        } else if (scale <= 3) {
            quality = 60;
        } else {
            quality = 50;
        }
        AppUtilsKt.logDebug(this, "compress quality：" + quality);
        // This overwrites the source file, so the returned Uri points at the path that was passed
        // in.
        final FileOutputStream outputStream = new FileOutputStream(src);
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        outputStream.flush();
        outputStream.close();
        resultBitmap.recycle();

        return Uri.fromFile(src);
    }

    /**
     * Streams the Uri's content into destFile in 1 KB chunks, replacing any existing content. If
     * the resolver gives a null stream, the loop ends at once and true is returned. Only an
     * IOException gives false.
     */
    private boolean copyUriToFile(Uri srcUri, File destFile) {
        InputStream is = null;
        BufferedOutputStream os = null;
        try {
            ContentResolver resolver = PickSugerApplication.Companion.getInstance().getContentResolver();
            is = resolver.openInputStream(srcUri);
            os = new BufferedOutputStream(new FileOutputStream(destFile, false));
            byte[] buffer = new byte[1024];

            int length = -1;
            while ((length = (is != null) ? is.read(buffer) : -1) != -1) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback gets the path of a copy of the compressed Uri in the image folder, or an empty
     * string.
     */
    public void compressPath(@NonNull Uri image, @NonNull Function1<? super String, Unit> callback) {
        compressList(CollectionsKt.listOf(image), new CompressPathCallback(callback));

    }

    /**
     * Returns at once. The callback later gets a list of the same length, with compressed Uris
     * where possible.
     */
    public void compressList(@NonNull List<? extends Uri> list, @NonNull Function1<? super List<? extends Uri>, Unit> callback) {
        ThreadUtils.executeByIo(new CompressListTask(list, callback));
    }

    /**
     * The callback gets the compressed Uri, or Uri.EMPTY if the result list is empty.
     */
    public void compressUri(@NonNull Uri image, @NonNull Function1<? super Uri, Unit> callback) {
        compressList(CollectionsKt.listOf(image), new CompressUriCallback(callback));
    }
}
