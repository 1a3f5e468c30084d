/*
 * Rounded image view that passes the width spec as both measure specs, so the parent measures its
 * height under the same constraint as its width.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SquareImageView extends RoundedImageView {

    public SquareImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ SquareImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * The height spec from the parent is discarded, so layout height settings have no effect on
     * the measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set square dimensions (1:1)
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
