/*
 * Draws a horizontal track with one or two draggable thumbs and a highlighted range between them,
 * and moves the thumbs with touch. Each position is kept twice: as a fraction (lowProgress,
 * highProgress) in 0..1 and as a pixel centre (thumbLowX, thumbHighX). The two are linked by x =
 * fraction * range + thumbWidth/2, where range = width - thumbWidth. onMeasure rebuilds the pixel
 * centres from the fractions, and touch moves update the pixels first and then the fractions. In
 * single-thumb mode lowThumb is never created, so only the high thumb can be grabbed and drawn.
 */
package com.pelnono.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

import resid.ViewResIds;
import resid.StyleableResources;

/**
 * Android Seekbar with possibility of two thumbs
 */
public class SeekBarPressure extends View {

    private static final int[] EMPTY_STATE = new int[]{};
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused};

    /**
     * Pixel x of each thumb centre; once measured, each lies between thumbWidth/2 and range +
     * thumbWidth/2.
     */
    private double thumbLowX = 0d;
    private double thumbHighX = 0d;
    private int min,max,range = 0;

    private Drawable rangeDrawable;
    private Drawable trackDrawable;
    private Drawable lowThumb;
    private Drawable highThumb;
    private int trackHeight;
    private int thumbWidth, thumbHeight, top = 0, viewWidth;
    private int touchedThumb = 0; // hitTestThumb result: 1 = Low, 2 = High
    /**
     * Fractions of the travel, with 0 at the left end and 1 at the right end; these are what
     * survive re-measurement.
     */
    private double lowProgress = 0d;
    private double highProgress = 1d;
    private boolean valueSet = false;

    private float textSizeLarge = 16;
    private float textSizeSmall = 12;
    /**
     * A raw count that the constructor scales by a dimension resource; it widens the thumb hit
     * band upward only.
     */
    private float touchPadding = 10;

    private String leftText = "";
    private String rightText = "";

    private Boolean singleThumb = false;


    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so HALF_UP rounding applies to that
     * value; 0.125 is exact and becomes 0.13.
     */
    public static double roundToTwoDecimals(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 测量高度
     */
    private int measureHeight(int measureSpec) {
        // UNSPECIFIED keeps 100, AT_MOST asks for the thumb height below top, and EXACTLY takes
        // the given size.
        int result = 100;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = top + thumbHeight;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }

        return result;
    }

    private int measureWidth(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }

    private void redraw() {
        invalidate();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // dpUnit is the pixel size of a dimension resource; trackHeight, thumbWidth and
        // touchPadding are multiplied by it.
        float dpUnit = getContext().getResources().getDimension(ViewResIds.toolbarId);
        textSizeLarge *= getContext().getResources().getDimension(ViewResIds.listViewId);
        textSizeSmall *= getContext().getResources().getDimension(ViewResIds.listViewId);
        touchPadding *= getContext().getResources().getDimension(ViewResIds.toolbarId);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.SEEK_BAR_PRESSURE);

        min = typedArray.getInteger(StyleableResources.MIN, 0);
        leftText = typedArray.getString(StyleableResources.LEFT_TEXT);
        max = typedArray.getInteger(StyleableResources.SEEK_BAR_PRESSURE_MAX, 100);
        rightText = typedArray.getString(StyleableResources.RIGHT_TEXT);
        singleThumb = typedArray.getBoolean(StyleableResources.SINGLE_THUMB,false);

        rangeDrawable = typedArray.getDrawable(StyleableResources.RANGE_DRAWABLE);
        trackDrawable = typedArray.getDrawable(StyleableResources.TRACK_DRAWABLE);

        // With singleThumb set, lowThumb stays null. Each later use of it is guarded by
        // !singleThumb or by touchedThumb == 1, which hitTestThumb never returns in that mode. The
        // thumb attribute is required, because getDrawable returns null without it.
        if (!singleThumb){
            lowThumb = typedArray.getDrawable(StyleableResources.THUMB_DRAWABLE);
            lowThumb.setState(EMPTY_STATE);
        }

        highThumb = typedArray.getDrawable(StyleableResources.THUMB_DRAWABLE);
        highThumb.setState(EMPTY_STATE);

        // Integer attributes are multiplied by dpUnit and truncated; the thumbs are square, so
        // thumbHeight copies thumbWidth.
        trackHeight = (int)(typedArray.getInteger(StyleableResources.TRACK_HEIGHT, 1) * dpUnit);
        thumbWidth = (int)(typedArray.getInteger(StyleableResources.THUMB_WIDTH, 1) * dpUnit);
        thumbHeight = thumbWidth;
        //不要忘记回收
        typedArray.recycle();

    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
    }

    public interface OnSeekBarChangeListener {
    }


    /**
     * 设置低位滑块的值
     *
     * @param progress 介于 min 与 max 之间的值
     */
    public void setProgressLow(int progress) {
        // Maps a value in min..max to a fraction; with min 0, max 100 and progress 25 it gives
        // 0.25. max must differ from min.
        setProgressLow((double)(progress - min) / (max - min));
    }

    private void setProgressLow(double progress) {
        lowProgress = progress;
        // range is 0 before the first measure, so the centre sits at thumbWidth/2 until onMeasure
        // recomputes it from lowProgress. Example: range 300, thumbWidth 20 and fraction 0.25 give
        // 75 + 10 = 85.
        thumbLowX = roundToTwoDecimals(lowProgress * range) + thumbWidth / 2;
        valueSet = true;
        redraw();
    }

    /**
     * 设置高位滑块的值
     *
     * @param progress 介于 min 与 max 之间的值
     */
    public void setProgressHigh(int progress) {
        setProgressHigh((double)(progress - min) / (max - min));
    }

    private void setProgressHigh(double progress) {
        highProgress = progress;
        thumbHighX = roundToTwoDecimals(highProgress * range) + thumbWidth / 2;
        valueSet = true;
        redraw();
    }

    public int hitTestThumb(MotionEvent event) {

        // The hit band runs from touchPadding above top down to the thumb bottom, and each thumb
        // accepts touches within two thumb widths on either side of its centre.
        int y1 = top - (int)touchPadding;
        int y2 = top + thumbHeight;

        // 低位滑块
        if (!singleThumb && event.getY() >= y1 && event.getY() <= y2 && event.getX() >= thumbLowX - thumbWidth * 2 && event.getX() <= thumbLowX + thumbWidth * 2) {
            return 1;
        }

        // 高位滑块
        if (event.getY() >= y1 && event.getY() <= y2 && event.getX() >= thumbHighX - thumbWidth * 2 && event.getX() <= thumbHighX + thumbWidth * 2) {
            return 2;
        }

        // 左侧
        if (event.getY() >= y1 && event.getY() <= y2 && ((event.getX() >= 0 && event.getX() < (thumbLowX - thumbWidth / 2)) || (event.getX() > (thumbLowX + thumbWidth / 2) && event.getX() <= (thumbHighX + thumbLowX) / 2))) {
            return 3;
        }

        // 右边
        if (event.getY() >= y1 && event.getY() <= y2 && ((event.getX() > (thumbHighX + thumbLowX) / 2 && event.getX() < (thumbHighX - thumbWidth / 2)) || (event.getX() > (thumbHighX + thumbWidth / 2) && event.getX() <= viewWidth))) {
            return 4;
        }

        // 背景
        if (event.getX() >= 0 && event.getX() <= viewWidth && event.getY() >= y1 && event.getY() <= y2) {
            return 0;
        }

        // 未知区域
        return 5;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Reports every event as consumed, whatever the default dispatch returns.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Track and range are centred on the thumb's vertical middle; the track is inset by half a
        // thumb at each end, so it runs between the outermost thumb centres.
        int top1 = top + thumbHeight / 2 - trackHeight / 2;
        int top2 = top1 + trackHeight;
        trackDrawable.setBounds( thumbWidth / 2,top1,viewWidth - thumbWidth / 2, top2);
        trackDrawable.draw(canvas);
        rangeDrawable.setBounds((int)thumbLowX,top1,(int)thumbHighX, top2);
        rangeDrawable.draw(canvas);

        // Draw the higher thumb
        highThumb.setBounds((int)(thumbHighX - thumbWidth / 2),top,(int)(thumbHighX + thumbWidth / 2),top + thumbHeight);
        highThumb.draw(canvas);

        // values of both thumbs; the results are not used
        double low = ((thumbLowX - thumbWidth / 2) / range * (max - min)) + min;
        roundToTwoDecimals(low);
        double high = ((thumbHighX - thumbWidth / 2) / range * (max - min)) + min;
        roundToTwoDecimals(high);


        // The low thumb is drawn after the high one, so it appears on top where they overlap.
        if (!singleThumb){
            lowThumb.setBounds((int)(thumbLowX - thumbWidth / 2), top, (int)(thumbLowX + thumbWidth / 2),top + thumbHeight);
            lowThumb.draw(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);

        viewWidth = width;
        thumbHighX = width - thumbWidth / 2;
        thumbLowX = thumbWidth / 2;
        // range is the travel of a thumb centre; a width of 320 with a thumbWidth of 20 gives 300,
        // with centres from 10 to 310.
        range = width - thumbWidth;

        // Recomputed from the stored fractions on every measure, so after a width change each
        // thumb keeps its relative position.
        this.thumbLowX = roundToTwoDecimals(lowProgress * range) + thumbWidth /2;
        this.thumbHighX = roundToTwoDecimals(highProgress * range) + thumbWidth /2;

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN picks the grabbed thumb once, and each MOVE then acts on that thumb until UP or
        // CANCEL clears touchedThumb.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchedThumb = hitTestThumb(event);
            if (touchedThumb == 1) {
                lowThumb.setState(PRESSED_STATE);
            } else if (touchedThumb == 2) {
                highThumb.setState(PRESSED_STATE);
            }
            redraw();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchedThumb == 1) {

                // Left of the first centre the low thumb snaps to the left end; right of the last
                // centre both thumbs go to the right end, because low may not pass high.
                if (event.getX() < 0 || event.getX() <= thumbWidth / 2) {
                    thumbLowX = thumbWidth / 2;
                } else if (event.getX() >= viewWidth - thumbWidth / 2) {
                    thumbHighX = thumbLowX = range + thumbWidth / 2;
                } else {
                    thumbLowX = roundToTwoDecimals(event.getX());

                    // Dragging low past high pushes high along, capped at the last centre range +
                    // thumbWidth/2; with high at 150, dragging low to 200 puts both at 200.
                    if (thumbHighX - thumbLowX <= 0) {
                        if (thumbLowX <= (range + thumbWidth / 2)) {
                            thumbHighX = thumbLowX;
                        } else {
                            thumbHighX = range + thumbWidth / 2;
                        }
                    }
                }
            } else if (touchedThumb == 2) {

                // Mirrors the low-thumb case: below the first centre both thumbs go to the left
                // end, and dragging high below low pulls low along.
                if (event.getX() < thumbWidth / 2) {
                    thumbHighX = thumbLowX = thumbWidth / 2;
                } else if (event.getX() > viewWidth - thumbWidth / 2) {
                    thumbHighX = range + thumbWidth / 2;
                } else {
                    thumbHighX = roundToTwoDecimals(event.getX());

                    if (thumbHighX - thumbLowX <= 0) {
                        if (thumbHighX >= thumbWidth / 2) {
                            thumbLowX = thumbHighX;
                        } else {
                            thumbLowX = thumbWidth / 2;
                        }
                    }
                }
            }
            // range > 0 avoids dividing by zero before measurement; a centre of 200 with
            // thumbWidth 20 and range 300 gives (200 - 10) / 300 ≈ 0.633.
            if ((touchedThumb == 1 || touchedThumb == 2) && range > 0) {
                lowProgress = (thumbLowX - thumbWidth / 2) / range;
                highProgress = (thumbHighX - thumbWidth / 2) / range;
            }
            redraw();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release clears the grab and the pressed states, while CANCEL clears only the grab.
            touchedThumb = 0;
            if (!singleThumb){
                lowThumb.setState(EMPTY_STATE);
            }
            highThumb.setState(EMPTY_STATE);
            redraw();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedThumb = 0;
            redraw();
        }

        return true;
    }

}
