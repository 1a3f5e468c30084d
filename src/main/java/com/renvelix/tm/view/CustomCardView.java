/*
 * Clips a CardView to a rounded rectangle in which each of the four corners can have its own
 * radius, read from layout attributes. The constructor zeroes the CardView's built-in radius and
 * loads the corner radii. It also installs a background, which lets this view group's own onDraw
 * run. onDraw then builds the rounded path over the drawing rect and clips to it before the card
 * draws.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.res2.StyleableAttrs;

public final class CustomCardView extends CardView {

    private float topLeftRadius;

    private float topRightRadius;

    private float bottomRightRadius;

    private float bottomLeftRadius;

    public CustomCardView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * getDrawingRect includes the current scroll offset, so the clip follows scrolled content.
     */
    private final RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        float topLeft = this.topLeftRadius;
        float topRight = this.topRightRadius;
        float bottomRight = this.bottomRightRadius;
        float bottomLeft = this.bottomLeftRadius;
        // The array holds an x and a y radius for each corner, clockwise from top-left, which is
        // the order addRoundRect expects.
        path.addRoundRect(rectF, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        // Intersect-clipping limits what super.onDraw paints to the rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    public CustomCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With the built-in radius at zero, the clip path is the only source of rounding.
        setRadius(0.0f);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CustomCardView);
        // Styleable indices 2, 3, 1 and 0 feed the top-left, top-right, bottom-right and
        // bottom-left radii. A missing attribute falls back to 0, which gives a square corner.
        this.topLeftRadius = ta.getDimension(2, 0.0f);
        this.topRightRadius = ta.getDimension(3, 0.0f);
        this.bottomRightRadius = ta.getDimension(1, 0.0f);
        this.bottomLeftRadius = ta.getDimension(0, 0.0f);
        setBackground(new ColorDrawable());
    }

    public CustomCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 replaces defStyleAttr with
        // 0. A mask of 6, as the one-argument constructor passes, defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
