/*
 * An ImageView whose height follows its drawable's aspect ratio at the width it is given.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public final class AutoScaleWidthImageView extends ImageView {

    public AutoScaleWidthImageView(Context context) {
        this(context, null, 0);
    }

    public AutoScaleWidthImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no drawable, normal measuring applies. Otherwise height = ceil(width ×
        // intrinsicHeight / intrinsicWidth), so width 1080 with a 400×300 drawable gives 1080 ×
        // 300 / 400 = 810. The width is the spec size whatever its mode.
        if (getDrawable() != null) {
            int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            float drawHeight = getDrawable().getIntrinsicHeight();
            float drawWidth = getDrawable().getIntrinsicWidth();
            setMeasuredDimension(measuredWidth, (int) (float) Math.ceil(measuredWidth * drawHeight / drawWidth));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
