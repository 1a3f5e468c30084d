/*
 * Extends a zoomable PhotoView so that, at base zoom, a vertical drag moves the picture, shrinks
 * it and fades a backdrop. On release everything either springs back or is handed to an exit
 * listener. dispatchTouchEvent routes each event by PhotoView's own zoom. At zoom 1 it drives
 * onDrag and onDragRelease and detects single taps; above zoom 1 it turns a single tap into an
 * animated zoom reset. The drag state in translateX, translateY, scale and alpha is shared with
 * onDraw, which paints the backdrop and transforms the canvas before PhotoView draws the image.
 */
package com.renvelix.tm.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

public class DragPhotoView extends PhotoView {

    /**
     * Receives the backdrop alpha (0 to 255) only while dragging; the reset animation changes
     * alpha without calling it.
     */
    private OnAlphaChangeListener alphaChangeListener;

    private Paint backgroundPaint;

    private boolean isScaleAnimating;

    private boolean isDragging;

    /**
     * Vertical drag in pixels that would bring scale to 0 before clamping; with 500, a 100 px drag
     * gives scale 0.8.
     */
    private int scaleDistance;

    /**
     * Vertical drag in pixels beyond which a release triggers exit. It also sets the fade rate,
     * since alpha reaches 0 at this distance.
     */
    private int exitDistance;

    private long duration;

    /**
     * Holds pixels once the constructor has scaled 10 dp by the screen density.
     */
    private double touchSlop;

    /**
     * Flipped on each down at base zoom. A second down within 300 ms flips it back, so the delayed
     * single-tap check sees false.
     */
    private boolean isTapPending;

    /**
     * Above zoom 1, true when two downs came within 300 ms. Base-zoom events set it to true so
     * that a pending zoom-reset runnable does nothing.
     */
    private boolean isDoubleTap;

    private float touchDownX;

    private float touchDownY;

    private float translateX;

    private float translateY;

    /**
     * Drag scale applied in onDraw, separate from PhotoView's zoom returned by getScale(); kept
     * between minScale and 1.
     */
    private float scale;

    private float minScale;

    private long lastTapTime;

    private int alpha;

    private int viewWidth;

    private int viewHeight;

    private OnTapListener tapListener;

    private OnExitListener exitListener;

    public interface OnAlphaChangeListener {
        void onAlphaChanged(float alpha);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float width, float height);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public DragPhotoView(Context context) {
        this(context, null);
    }

    /**
     * Animates alpha from its current value to 255 over 300 ms. It never invalidates and relies on
     * the scale animation running alongside it to redraw.
     */
    private final ValueAnimator getAlphaAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(this.alpha, 255);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                DragPhotoView.onAlphaUpdate(DragPhotoView.this, valueAnimator);
            }
        });
        return animator;
    }

    private static final void onAlphaUpdate(DragPhotoView dragPhotoView, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        dragPhotoView.alpha = ((Integer) animatedValue).intValue();
    }

    /**
     * Animates the drag scale back to 1. Its updates are the only ones that call invalidate for
     * all four reset animations, and isScaleAnimating is true while it runs.
     */
    private final ValueAnimator getScaleAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.scale, 1.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                DragPhotoView.onScaleUpdate(DragPhotoView.this, valueAnimator);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DragPhotoView.this.isScaleAnimating = false;
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                DragPhotoView.this.isScaleAnimating = true;
            }
        });
        return animator;
    }

    private static final void onScaleUpdate(DragPhotoView dragPhotoView, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        dragPhotoView.scale = ((Float) animatedValue).floatValue();
        dragPhotoView.invalidate();
    }

    /**
     * Like the alpha animation, this updates translateX without redrawing.
     */
    private final ValueAnimator getTranslateXAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.translateX, 0.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                DragPhotoView.onTranslateXUpdate(DragPhotoView.this, valueAnimator);
            }
        });
        return animator;
    }

    private static final void onTranslateXUpdate(DragPhotoView dragPhotoView, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        dragPhotoView.translateX = ((Float) animatedValue).floatValue();
    }

    private final ValueAnimator getTranslateYAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.translateY, 0.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                DragPhotoView.onTranslateYUpdate(DragPhotoView.this, valueAnimator);
            }
        });
        return animator;
    }

    private static final void onTranslateYUpdate(DragPhotoView dragPhotoView, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        dragPhotoView.translateY = ((Float) animatedValue).floatValue();
    }

    private final void saveTouchDown(MotionEvent event) {
        this.touchDownX = event.getX();
        this.touchDownY = event.getY();
    }

    /**
     * Offsets are measured from the down position, so the image follows the finger. With defaults,
     * translateY 50 gives scale 1 - 50/500 = 0.9 and alpha (1 - 50/100) * 255 = 127. translateY
     * 200 gives scale 0.6 and alpha -255, clamped to 0.
     */
    private final void onDrag(MotionEvent event) {
        float y = event.getY();
        this.translateX = event.getX() - this.touchDownX;
        this.translateY = y - this.touchDownY;
        float scaleOffset = Math.abs(this.translateY / this.scaleDistance);
        // An exit distance of 0 gives an infinite or NaN ratio; both end up as alpha 0 after the
        // int cast and the clamp.
        float alphaOffset = Math.abs(this.translateY / this.exitDistance);
        float currentScale = this.scale;
        if (currentScale >= this.minScale && currentScale <= 1.0f) {
            this.scale = 1.0f - scaleOffset;
            int newAlpha = (int) ((1.0f - alphaOffset) * 255.0f);
            this.alpha = newAlpha;
            if (newAlpha > 255) {
                this.alpha = 255;
            } else if (newAlpha < 0) {
                this.alpha = 0;
            }
            OnAlphaChangeListener onAlphaChangeListener = this.alphaChangeListener;
            if (onAlphaChangeListener != null) {
                onAlphaChangeListener.onAlphaChanged(this.alpha);
            }
        }
        // Clamps after every move; for example translateY 300 yields 0.4, which is raised to
        // minScale 0.5.
        float updatedScale = this.scale;
        float lowerBound = this.minScale;
        if (updatedScale < lowerBound) {
            this.scale = lowerBound;
        } else if (updatedScale > 1.0f) {
            this.scale = 1.0f;
        }
        invalidate();
    }

    /**
     * A drag within exitDistance, up or down, springs back. A longer one goes to the exit
     * listener, and the view is left in its transformed state.
     */
    private final void onDragRelease() {
        if (Math.abs(this.translateY) <= this.exitDistance) {
            startResetAnimations();
            return;
        }
        OnExitListener onExitListener = this.exitListener;
        if (onExitListener == null) {
            // Thrown when no exit listener is set. The up handler in dispatchTouchEvent catches
            // and prints it, and the steps after the call are skipped.
            throw new RuntimeException("DragPhotoView: onExitLister can't be null ! call setOnExitListener() ");
        }
        onExitListener.onExit(this, this.translateX, this.translateY, this.viewWidth, this.viewHeight);
    }

    /**
     * All four animators start together with the same 300 ms length, so the offset, scale and
     * backdrop reach rest at the same time.
     */
    private final void startResetAnimations() {
        getScaleAnimation().start();
        getTranslateXAnimation().start();
        getTranslateYAnimation().start();
        getAlphaAnimation().start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Branches on PhotoView's own zoom, so dragging is possible only while the image is not
        // zoomed in.
        if (getScale() == 1.0f) {
            // Makes any zoom-reset runnable posted while zoomed return early.
            this.isDoubleTap = true;
            int action = event.getAction();
            // Action codes 0, 1 and 2 are down, up and move.
            if (action == 0) {
                saveTouchDown(event);
                // Tap trace: the first down sets this true. If a second down arrives before the
                // 300 ms check from the first up, it flips back to false and neither check fires
                // onTap.
                this.isTapPending = !this.isTapPending;
            } else if (action != 1) {
                if (action == 2) {
                    // translateX and translateY change only through onDrag and the reset
                    // animations, so this tests the state left by earlier motion. A purely
                    // sideways offset hands the move to PhotoView with scale set to 1.
                    if (this.translateY == 0.0f && this.translateX != 0.0f && !this.isDragging) {
                        this.scale = 1.0f;
                        return super.dispatchTouchEvent(event);
                    }
                    // Multi-touch, or a move still within touchSlop vertically before a drag has
                    // begun, is not treated as a drag.
                    if (event.getPointerCount() != 1 || (!this.isDragging && Math.abs(event.getY() - this.touchDownY) <= this.touchSlop)) {
                        // While a downward offset remains and scale is below 0.95, the move is
                        // consumed so PhotoView does not also act on it.
                        if (this.translateY < 0.0f || this.scale >= 0.95d) {
                            return super.dispatchTouchEvent(event);
                        }
                        return true;
                    }
                    onDrag(event);
                    // Once set, every later move goes to onDrag until the up, even if the finger
                    // returns inside the slop.
                    this.isDragging = true;
                    return true;
                }
            } else {
                try {
                    if (event.getPointerCount() == 1) {
                        onDragRelease();
                        this.isDragging = false;
                        // The 300 ms delay matches the double-tap window. onTap fires only if no
                        // drag offset remains and isTapPending survived.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (DragPhotoView.this.translateX == 0.0f && DragPhotoView.this.translateY == 0.0f && DragPhotoView.this.isTapPending) {
                                    OnTapListener onTapListener = DragPhotoView.this.tapListener;
                                    if (onTapListener != null) {
                                        onTapListener.onTap(DragPhotoView.this);
                                    }
                                }
                                // Cleared after every check, so the next down flips it to true.
                                DragPhotoView.this.isTapPending = false;
                            }
                        }, 300L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (getScale() > 1.0f) {
            int action2 = event.getAction();
            if (action2 != 0) {
                if (action2 == 1) {
                    // After 300 ms, a single short tap zooms back to 1 with animation. Short means
                    // no second down in that window and less than touchSlop of travel on each
                    // axis; double taps are left to PhotoView.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (DragPhotoView.this.isDoubleTap || Math.abs(event.getX() - DragPhotoView.this.touchDownX) >= DragPhotoView.this.touchSlop || Math.abs(event.getY() - DragPhotoView.this.touchDownY) >= DragPhotoView.this.touchSlop) {
                                return;
                            }
                            DragPhotoView.this.setScale(1.0f, true);
                        }
                    }, 300L);
                }
            } else {
                saveTouchDown(event);
                long currentTimeMillis = System.currentTimeMillis();
                // Compares this down with the previous down seen while zoomed in.
                this.isDoubleTap = currentTimeMillis - this.lastTapTime < 300;
                this.lastTapTime = currentTimeMillis;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public float getMinScale() {
        return this.minScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = this.backgroundPaint;
        paint.setAlpha(this.alpha);
        // The backdrop is painted before the canvas transform, so it stays fixed and full-size
        // while the image moves and shrinks.
        canvas.drawRect(0.0f, 0.0f, this.viewWidth, this.viewHeight, paint);
        canvas.translate(this.translateX, this.translateY);
        float currentScale = this.scale;
        // Scaling pivots on the view centre after the drag offset; for example scale 0.5 in a 1080
        // by 1920 view pivots on (540, 960).
        canvas.scale(currentScale, currentScale, this.viewWidth / 2, this.viewHeight / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for the backdrop rect, the scale pivot and the exit callback.
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public void setDuration(long durationMs) {
        this.duration = durationMs;
    }

    /**
     * Sets a distance in pixels; see exitDistance.
     */
    public void setExitY(int exitDistance) {
        this.exitDistance = exitDistance;
    }

    /**
     * Sets the lower clamp for the drag scale in onDrag.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnAlphaChange(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        this.exitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public DragPhotoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DragPhotoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scaleDistance = 500;
        this.exitDistance = 100;
        this.duration = 300L;
        this.touchSlop = 10.0d;
        this.isDoubleTap = true;
        this.scale = 1.0f;
        this.minScale = 0.5f;
        this.alpha = 255;
        Paint paint = new Paint();
        // Only the colour matters here, because onDraw overwrites the paint's alpha on each frame.
        paint.setColor(-16777216);
        this.backgroundPaint = paint;
        // Converts the 10 dp slop to pixels; a density of 3 gives 30.5.
        this.touchSlop = (this.touchSlop * context.getResources().getDisplayMetrics().density) + 0.5d;
    }
}
