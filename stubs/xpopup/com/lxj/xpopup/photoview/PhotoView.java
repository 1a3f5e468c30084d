// Stand-in for the copy of PhotoView that XPopup 2.x bundles (com.lxj.xpopup.photoview): not served here. An ImageView
// that fits its image, zooms with a pinch or a double tap and pans while zoomed.
package com.lxj.xpopup.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    // set up after the super constructor, which may already call the overrides below
    private Matrix baseMatrix, userMatrix, drawMatrix;
    private float[] values;
    private ScaleType fitType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (fitType == null) fitType = ScaleType.FIT_CENTER;
        baseMatrix = new Matrix();
        userMatrix = new Matrix();
        drawMatrix = new Matrix();
        values = new float[9];
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(getScale() > 1f ? 1f : 2f, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= 1f) return false;
                userMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != null && scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            if (baseMatrix != null) update();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return fitType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) return;
        userMatrix.reset();
        update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && baseMatrix != null) update();
        return changed;
    }

    /** The zoom the user applied on top of the fitted image; 1 when not zoomed. */
    public float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f, animate);
    }

    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (!animate) {
            userMatrix.postScale(target / getScale(), target / getScale(), focusX, focusY);
            if (target == 1f) userMatrix.reset();
            apply();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float s = (float) a.getAnimatedValue();
            userMatrix.postScale(s / getScale(), s / getScale(), focusX, focusY);
            if (s == 1f) userMatrix.reset();
            apply();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    private void update() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            apply();
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float sx = vw / dw, sy = vh / dh;
        float s;
        switch (fitType) {
            case CENTER:
                s = 1f;
                break;
            case CENTER_CROP:
                s = Math.max(sx, sy);
                break;
            case CENTER_INSIDE:
                s = Math.min(1f, Math.min(sx, sy));
                break;
            case FIT_XY:
                baseMatrix.setScale(sx, sy);
                apply();
                return;
            default:
                s = Math.min(sx, sy);
        }
        baseMatrix.setScale(s, s);
        baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        apply();
    }

    private void apply() {
        Drawable d = getDrawable();
        if (d != null && getScale() > 1f) {
            // keep the zoomed image covering the view where it can
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(r);
            float dx = 0, dy = 0;
            if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2f - r.left;
            else if (r.left > 0) dx = -r.left;
            else if (r.right < getWidth()) dx = getWidth() - r.right;
            if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2f - r.top;
            else if (r.top > 0) dy = -r.top;
            else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
            userMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
