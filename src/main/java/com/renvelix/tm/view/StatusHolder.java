/*
 * Spacer view whose measured height follows the top inset from system bars and display cutout,
 * recomputed on every onMeasure. onMeasure seeds an IntRef with the fallback and runs
 * InsetsApplier through runOnMain to overwrite it. It then uses whatever value the ref holds,
 * while width follows the normal default sizing.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.ui2.AppUtilsKt;

/**
 * Empty view whose height is the top window inset, falling back to ConvertUtils.dp2px(28.0f).
 */
public final class StatusHolder extends View {

    public StatusHolder(Context context) {
        this(context, null, 0, 6, null);
    }

    public StatusHolder(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ StatusHolder(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public StatusHolder(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Returns whatever height holds when runOnMain returns. Until InsetsApplier has run,
     * that is the ConvertUtils.dp2px(28.0f) fallback.
     */
    private final int getStatusBarHeight(View view) {
        Ref.IntRef height = new Ref.IntRef();
        height.element = ConvertUtils.dp2px(28.0f);
        InsetsApplier applier = new InsetsApplier(view, height);
        AppUtilsKt.runOnMain(null, applier);
        return height.element;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // makeMeasureSpec with UNSPECIFIED, whose mode bits are zero, leaves the inset value
        // itself as the measured height, so the parent's height spec is ignored.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.makeMeasureSpec(getStatusBarHeight((View)this), MeasureSpec.UNSPECIFIED));
    }

}
