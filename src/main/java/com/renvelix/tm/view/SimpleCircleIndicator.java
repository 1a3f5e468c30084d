/*
 * Draws a row of circles: the dot at currentIndex uses diameter dotWidth and selectedColor, and
 * every other dot uses diameter dotStep and normalColor, with dotMargin between neighbours. Sizes
 * and colors are read once from styled attributes in the constructor. setCount and setCurrentIndex
 * update state and invalidate, onMeasure sizes the row from count, and onDraw hands the canvas to
 * DotDrawer through runOnMain, which does the painting.
 */
package com.renvelix.tm.view;

import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.res2.StyleableAttrs;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleCircleIndicator extends View {
    private final Paint paint;

    private int dotMargin;
    private int dotWidth;
    /**
     * Diameter of each unselected dot; it is also the horizontal space that dot takes in the row
     * when positions are computed.
     */
    private int dotStep;
    private int selectedColor;
    private int normalColor;
    private int count;
    private int currentIndex;

    public SimpleCircleIndicator(Context context) {
        this(context, null, 0, 6, null);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public /* synthetic */ SimpleCircleIndicator(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The indices 0 to 4 below address entries of StyleableAttrs.simpleCircleIndicator. A
        // missing attribute yields 0, so an unstyled view has zero size and transparent dots.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.simpleCircleIndicator);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        dotMargin = typedArray.getDimensionPixelSize(2, 0);
        dotWidth = typedArray.getDimensionPixelSize(1, 0);
        dotStep = typedArray.getDimensionPixelSize(4, 0);
        selectedColor = typedArray.getColor(0, 0);
        normalColor = typedArray.getColor(3, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        DotDrawer dotDrawer = new DotDrawer(canvas);
        AppUtilsKt.runOnMain(null, dotDrawer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        if (count > 0) {
            // Width is one selected dot plus count-1 unselected dots and count-1 gaps. For
            // example, count 3, dotWidth 20, dotStep 10 and dotMargin 6 give 20 + 20 + 12 = 52.
            // Height fits the larger diameter.
            width = dotWidth + ((count - 1) * dotStep) + ((count - 1) * dotMargin);
            height = Math.max(dotWidth, dotStep);
        }
        // makeMeasureSpec with UNSPECIFIED, whose mode bits are zero, leaves the plain size, so
        // the parent's specs do not limit the result.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
    }

    public final void setCount(int count) {
        if (count >= 0) {
            this.count = count;
            invalidate();
        }
    }

    public final void setCurrentIndex(int currentIndex) {
        if (currentIndex >= 0) {
            this.currentIndex = currentIndex;
            invalidate();
        }
    }

    final class DotDrawer extends Lambda<Unit> implements Function0<Unit> {
        private final Canvas canvas;

        DotDrawer(Canvas canvas) {
            super(0);
            this.canvas = canvas;
        }

        private void drawDots() {
            // 选中状态下的点
            // 非选中状态下的点
            int index = 0;
            // The loop visits index 0 through count inclusive and breaks once index equals count.
            if (index <= count) {
                while (true) {
                    if (index == currentIndex) {
                        float radius = (dotWidth / 2.0f);
                        // Every earlier position holds an unselected dot of width dotStep plus one
                        // margin. With index 2, dotStep 10, dotMargin 6 and dotWidth 20, the
                        // center is 20 + 12 + 10 = 42.
                        float centerX = dotStep * index + dotMargin * index + radius;
                        float centerY = (getHeight() / 2.0f); // 垂直居中
                        paint.setColor(selectedColor);
                        if (canvas != null) {
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        }
                    } else {
                        // For dots after the selected one, one dotStep slot is replaced by the
                        // selected dot's width. That is why index - 1 slots are counted and
                        // dotWidth is added.
                        boolean unselectedBefore = currentIndex < index;
                        int unselectedIndex = unselectedBefore ? index - 1 : index;
                        float radius = (dotStep / 2.0f);
                        // 位于选中点之后时，加上选中点的宽度
                        float selectedOffset = unselectedBefore ? dotWidth : 0;
                        // Example with currentIndex 0, index 2, dotStep 10, dotMargin 6 and
                        // dotWidth 20: 1*10 + 12 + 20 + 5 = 47, which is the middle of the span 42
                        // to 52.
                        float centerX = unselectedIndex * dotStep + dotMargin * index + selectedOffset + radius;
                        float centerY = getHeight() / 2.0f;
                        paint.setColor(normalColor);

                        if (canvas != null) {
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        }
                    }
                    if (index == count) {
                        break;
                    }
                    index++;
                }
            }
        }

        @Override
        public Unit invoke() {
            drawDots();
            return Unit.INSTANCE;
        }
    }
}
