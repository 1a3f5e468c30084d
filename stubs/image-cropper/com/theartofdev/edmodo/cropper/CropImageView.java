// Stand-in for Android-Image-Cropper 2.x CropImageView (com.theartofdev.edmodo.cropper): not served here. Shows the
// image fitted in the view with a crop frame the user moves or resizes by its corners; getCroppedImageAsync cuts the
// framed part of the image and hands it to the OnCropImageCompleteListener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

public class CropImageView extends View {
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getOriginalUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private Bitmap bitmap;
    private Uri imageUri;
    private OnCropImageCompleteListener listener;
    private int dragCorner = -1; // 0..3 a corner, 4 the whole frame
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = decode(context, uri);
            main.post(() -> setImageBitmap(decoded));
        }).start();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        Rect area = source != null ? cropInBitmap(source) : null;
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null) throw new IllegalStateException("no image to crop");
                cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(cropped, imageUri, error);
            main.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, result);
            });
        }).start();
    }

    private Rect cropInBitmap(Bitmap source) {
        float scale = source.getWidth() / imageRect.width();
        int left = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, source.getWidth() - 1);
        int top = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, source.getHeight() - 1);
        int right = clamp(Math.round((cropRect.right - imageRect.left) * scale), left + 1, source.getWidth());
        int bottom = clamp(Math.round((cropRect.bottom - imageRect.top) * scale), top + 1, source.getHeight());
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Decodes the image at most 2048 px on its long side, turned upright by its EXIF orientation. */
    static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
            Bitmap decoded;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees = 0;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) degrees = new ExifInterface(in).getRotationDegrees();
            } catch (Exception ignored) {
            }
            if (decoded == null || degrees == 0) return decoded;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float pad = touchRadius;
        float scale = Math.min((getWidth() - 2 * pad) / bitmap.getWidth(), (getHeight() - 2 * pad) / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        cropRect.set(imageRect);
        cropRect.inset(w * 0.1f, h * 0.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = -1;
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top}, {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchRadius) dragCorner = i;
                }
                if (dragCorner < 0 && cropRect.contains(x, y)) dragCorner = 4;
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(dragCorner >= 0);
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    float min = touchRadius * 2;
                    float cx = Math.max(imageRect.left, Math.min(imageRect.right, x));
                    float cy = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
                    if (dragCorner == 0 || dragCorner == 3) cropRect.left = Math.min(cx, cropRect.right - min);
                    else cropRect.right = Math.max(cx, cropRect.left + min);
                    if (dragCorner == 0 || dragCorner == 1) cropRect.top = Math.min(cy, cropRect.bottom - min);
                    else cropRect.bottom = Math.max(cy, cropRect.top + min);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }
}
