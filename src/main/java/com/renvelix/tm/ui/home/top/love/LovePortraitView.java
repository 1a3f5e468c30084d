/*
 * Custom FrameLayout that inflates the avatar item layout into itself when it is built. The one-
 * and two-argument constructors pass through the masked constructor to the three-argument one,
 * which does the inflation.
 */
package com.renvelix.tm.ui.home.top.love;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ItemAvatarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LovePortraitView extends FrameLayout {
    private ItemAvatarBinding binding;

    public LovePortraitView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LovePortraitView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Bits in defaultsMask mark arguments to replace with defaults: bit 2 forces a null attribute
     * set and bit 4 a zero style. The one-argument constructor passes mask 6 and drops both, while
     * the two-argument constructor passes mask 4 and keeps its attributes.
     */
    public LovePortraitView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LovePortraitView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true for attachToRoot adds the inflated layout as this view's child, so its
        // views are in place once construction returns.
        this.binding = ItemAvatarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
