/*
 * Draws a horizontal progress bar with two layers. First comes an optional rounded track or
 * stretched background bitmap across the whole view. Then comes a filled segment whose length is
 * currentNum/max of the width, drawn as a colour bar with a round left end, a stretched bitmap, or
 * both. The constructor reads colours, drawables, max and bar thickness from styled attributes.
 * onMeasure stores width and height, which every draw step reads. setCurrentNum and setMax change
 * the ratio and request a redraw.
 */
package com.pelnono.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import resid.StyleableResources;

// 水平进度条
public class HorzProgressView extends View {
    public HorzProgressView(Context context){
        this(context,null);
    }
    public HorzProgressView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public HorzProgressView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);

        // Attributes missing from the XML fall back to the defaults given here; a colour of 0 also
        // means "not set" and switches that layer off in onDraw.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,StyleableResources.HORZ_PROGRESS_VIEW);
        currentNum = typedArray.getInteger(StyleableResources.CURRENT_NUM, 0);
        max = typedArray.getInteger(StyleableResources.MAX, 100);
        trackColor = typedArray.getColor(StyleableResources.TRACK_COLOR,0);
        progressColor = typedArray.getColor(StyleableResources.PROGRESS_COLOR,0);
        backgroundDrawable = typedArray.getDrawable(StyleableResources.BACKGROUND_DRAWABLE);
        progressDrawable = typedArray.getDrawable(StyleableResources.PROGRESS_DRAWABLE);
        progressHeight = typedArray.getDimensionPixelSize(StyleableResources.PROGRESS_HEIGHT,0);
        typedArray.recycle();

        // The paints are built after the attributes are read because they copy trackColor,
        // progressColor and progressHeight as they are at this moment.
        initTrackPaint();
        initProgressPaint();
    }

    //画笔
    private Paint trackPaint, progressPaint, bitmapPaint;
    private double currentNum,max;
    private int width,height,progressHeight;
    private int trackColor, progressColor;
    private Drawable backgroundDrawable, progressDrawable;

    {
        currentNum = 0;
        max = 100;
        trackColor = 0;
        progressColor = 0;
        backgroundDrawable = null;
        progressDrawable = null;
        bitmapPaint = new Paint();
    }

    private void initTrackPaint(){
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(height);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    private void initProgressPaint(){
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressHeight);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * 绘制圆角长条
     *
     * @param canvas 画布
     * @param indentX 前端端缩进量
     * @param editX 末端终缩进量
     */
    public void drawRoundedBar(Canvas canvas , int indentX , int editX, int height, Paint paint) {
        // The bar is bottom-aligned, covering the last height pixels of the view, and a corner
        // radius of height/2 gives fully round ends; for a height of 20 the radius is 10.
        RectF rectF = new RectF(indentX,this.height - height,editX,this.height);
        canvas.drawRoundRect(rectF,height/2,height/2,paint);
    }
    /**
     * 绘制圆头滑块
     *
     * @param circleX 滑块的起始 x 坐标
     */
    public void drawCappedBar(Canvas canvas,int circleX,int circleY,int radius,Paint paint) {
        // Centres a strip that is radius tall; with a view height of 20 and a radius of 10, the
        // strip runs from y 5 to y 15.
        int indentY = (this.height - radius ) / 2;
        //绘制滑块圆角矩形
        if (circleY - circleX >= radius){
            RectF rectF = new RectF(circleX,indentY,circleY,this.height - indentY);
            canvas.drawRoundRect(rectF,radius/2,radius/2,paint);
        }
        //绘制圆头
        RectF rectF2 = new RectF(circleX,indentY,circleY,this.height - indentY);
        // The clip is neither saved nor restored, so it also limits everything drawn later in the
        // same onDraw, including the progress bitmap; it keeps the end circle inside the filled
        // length.
        canvas.clipRect(rectF2);
        int circleX1 = circleX + radius/2;
        int circleY1 = indentY + radius/2;
        canvas.drawCircle(circleX1,circleY1,radius/2,paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //背景长条
        if (trackColor != 0){
            drawRoundedBar(canvas, 0, width, height, trackPaint);
        }
        //背景图片
        if (backgroundDrawable != null){
            // backgroundDrawable must be a BitmapDrawable, or this cast throws ClassCastException;
            // the bitmap is stretched over the whole view.
            Bitmap bitmap = ((BitmapDrawable) this.backgroundDrawable).getBitmap();
            Rect rect = new Rect(0,0,width,height);
            canvas.drawBitmap(bitmap,null,rect,bitmapPaint);
        }

        // indentY also serves as the left inset, so the round end sits as far from the left edge
        // as from the top. Example: width 200, height 20, progressHeight 10, currentNum 50 and max
        // 100 give indentY 5 and circleX 195*0.5 = 97.5, truncated to 97.
        int indentY = (height - progressHeight)/2;
        int circleX = (int)((width - indentY)*(currentNum/max));
        // 进度条
        if (progressColor != 0) {
            drawCappedBar(canvas,indentY,circleX,progressHeight,progressPaint);
        }
        // 进度图片
        if (progressDrawable != null){
            Bitmap bitmap = ((BitmapDrawable) this.progressDrawable).getBitmap();
            Rect rect = new Rect(indentY,(this.height - progressHeight)/2,circleX,this.height - indentY);
            canvas.drawBitmap(bitmap,null,rect,bitmapPaint);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only EXACTLY specs update these fields; in any other mode the previous values, initially
        // 0, are kept and reported.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        // A progressHeight of 0, the default when the attribute is absent, makes the filled bar as
        // tall as the view.
        if (progressHeight==0){
            progressHeight = height;
        }
        setMeasuredDimension(width,height);
    }


    /**
     * Values above max are clamped to max, and values below 0 are stored unchanged; the clamp uses
     * the current max, so a later setMax does not re-clamp.
     */
    public void setCurrentNum(double currentNum) {
        this.currentNum = currentNum;
        if (this.currentNum > max){
            this.currentNum = max;
        }
        invalidate();
    }
    public void setMax(double max) {
        this.max = max;
        invalidate();
    }
}
