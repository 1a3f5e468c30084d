/*
 * A Function0 that maps the app bar's vertical offset onto the header MotionLayout's progress.
 * TopicActivity creates one for each offset change and runs it on the main thread.
 * applyScrollProgress divides the absolute offset by the app bar's total scroll range. An offset
 * of -150 with a range of 300 gives progress 0.5; fully expanded gives 0 and fully collapsed gives
 * 1. Without a MotionLayout it does nothing.
 */
package com.renvelix.tm.ui.feed.topic;

import kotlin.Unit;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.jvm.functions.Function0;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.CollapsingHeaderBinding;

final class ScrollProgressAction extends Lambda implements Function0 {
    final TopicActivity activity;
    final int offset;

    public final void applyScrollProgress() {
        CollapsingHeaderBinding binding = TopicActivity.getBinding(activity);
        MotionLayout motionLayout;
        if (binding != null) {
            motionLayout = binding.motionLayout;
        } else {
            motionLayout = null;
        }
        if (motionLayout == null) {
            return;
        }
        float progress = Math.abs(offset) * 1.0F;
        CollapsingHeaderBinding binding1 = TopicActivity.getBinding(activity);
        AppBarLayout appBarLayout;
        int totalScrollRange;
        if (binding1 != null && (appBarLayout = binding1.appBar) != null) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        } else {
            // Without a binding or app bar the divisor is 1, so progress equals the raw absolute
            // offset.
            totalScrollRange = 1;
        }
        motionLayout.setProgress(progress / totalScrollRange);
    }

    @Override
    public Object invoke() {
        applyScrollProgress();
        return Unit.INSTANCE;
    }

    ScrollProgressAction(TopicActivity activity, int offset) {
        super(0);
        this.activity = activity;
        this.offset = offset;
    }
}
