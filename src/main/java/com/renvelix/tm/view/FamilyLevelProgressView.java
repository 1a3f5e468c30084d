/*
 * Draws a thick, round-capped, translucent horizontal track across the view's vertical centre. The
 * constructor sets up the track paint and a second paint, a blurred gradient stroke of the same
 * width. draw paints only the track, after the normal view drawing.
 */
package com.renvelix.tm.view;


import app.ui2.AppUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FamilyLevelProgressView extends View {

    /**
     * 16 dp converted to pixels, shared by both paints.
     */
    private float strokeWidth;

    private Paint trackPaint;

    private Paint progressPaint;

    private float progress;

    public FamilyLevelProgressView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Stores the value and schedules a redraw.
     */
    private final void setProgress(float value) {
        this.progress = value;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float measuredHeight = getMeasuredHeight();
        float divisor = 2;
        // The track runs in pixels from x = 50 to width - 100, so it is not centred horizontally,
        // and round caps extend half the stroke width past each end. A width of 1000 draws from 50
        // to 900 at half the height.
        canvas.drawLine(50.0f, measuredHeight / divisor, (float) getMeasuredWidth() - 100, getMeasuredHeight() / divisor, this.trackPaint);
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FamilyLevelProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public FamilyLevelProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Flag 1 is ANTI_ALIAS_FLAG, so the setAntiAlias calls below repeat it.
        this.trackPaint = new Paint(1);
        this.progressPaint = new Paint(1);
        this.strokeWidth = AppUtilsKt.dp2px(context, 16);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setColor(Color.parseColor("#44FFFFFF"));
        this.trackPaint.setDither(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setAntiAlias(true);
        // A solid blur keeps the stroke opaque and adds a 2 dp glow outside it.
        this.progressPaint.setMaskFilter(new BlurMaskFilter(AppUtilsKt.dp2px(context, 2), BlurMaskFilter.Blur.SOLID));
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setDither(true);
        // The gradient runs horizontally between two colours and is clamped outside its span.
        this.progressPaint.setShader(new LinearGradient(0.0f, 0.0f, getMeasuredWidth(), 0.0f, Color.parseColor("#FFCFB0"), Color.parseColor("#FFC26D"), Shader.TileMode.CLAMP));
    }

    public FamilyLevelProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask defaults the attribute set to null and bit 4 defaults defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
