/*
 * Sets a view's bottom margin to its original bottom margin plus the current navigation-bar inset,
 * run as a Kotlin Function0 from BaseBottomPopupView's insets listener. The original margin is
 * remembered per view in a shared weak map, so repeated inset passes do not stack. Views whose
 * layout params are not MarginLayoutParams are left untouched.
 */
package com.renvelix.tm.base;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsMarginAction extends Lambda implements Function0 {
    /**
     * Weak keys let a view be collected; the first margin recorded for a view is never replaced.
     */
    private static final Map<View, Integer> BASE_BOTTOM_MARGINS = new WeakHashMap<>();

    final WindowInsetsCompat $insets;
    final View $view;

    InsetsMarginAction(WindowInsetsCompat insets, View view) {
        super(0);
        this.$insets = insets;
        this.$view = view;
    }

    @Override
    public Object invoke() {
        applyBottomMargin();
        return Unit.INSTANCE;
    }

    public final void applyBottomMargin() {
        androidx.core.graphics.Insets typeInsets = this.$insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(typeInsets, "getInsets(...)");
        ViewGroup.LayoutParams layoutParams = this.$view.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Example: bottomMargin 16 and an inset of 48 give 64; a later pass with inset 48 again
        // still gives 64, not 112.
        Integer baseBottomMargin = BASE_BOTTOM_MARGINS.get(this.$view);
        if (baseBottomMargin == null) {
            baseBottomMargin = marginLayoutParams.bottomMargin;
            BASE_BOTTOM_MARGINS.put(this.$view, baseBottomMargin);
        }
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, baseBottomMargin + typeInsets.bottom);
    }
}
