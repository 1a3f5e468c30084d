/*
 * Zero-argument callback that writes the view's top system-bar or display-cutout inset into a
 * shared IntRef. The caller reads the result from the ref after the callback runs, not from a
 * return value; StatusHolder creates it, seeds the ref and passes it to runOnMain.
 */
package com.renvelix.tm.view;

import kotlin.Unit;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function0;

import com.blankj.utilcode.util.ConvertUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class InsetsApplier extends Lambda<Unit> implements Function0<Unit> {
    final View view;
    final Ref.IntRef height;
    InsetsApplier(View view, Ref.IntRef height) {
        super(0);
        this.view = view;
        this.height = height;
    }

    /**
     * getRootWindowInsets is null while the view is detached. In that case, and whenever the top
     * value is zero or negative, ConvertUtils.dp2px(28.0f) is stored instead.
     */
    private void applyTopInset() {
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
        Insets insets = null;
        if (windowInsets != null) {
            // Ignoring visibility reports the inset even while the bars are hidden, so the
            // measured height does not collapse to zero in full-screen states.
            insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        }
        int top = insets != null ? insets.top : ConvertUtils.dp2px(28.0f);
        height.element = top;
        if (top <= 0) {
            height.element = ConvertUtils.dp2px(28.0f);
        }
    }

    @Override
    public Unit invoke() {
        applyTopInset();
        return Unit.INSTANCE;
    }
}
