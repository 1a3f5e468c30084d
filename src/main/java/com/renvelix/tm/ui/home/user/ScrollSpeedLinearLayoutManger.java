/*
 * Horizontal LinearLayoutManager whose smooth scrolls run at a fixed, slower pace per pixel than
 * the default scroller.
 */
package com.renvelix.tm.ui.home.user;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private final float scrollSpeed = 600.0f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        super(context, 0, false);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int selectedPosition) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(view != null ? view.getContext() : null) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");

                // Returns milliseconds per pixel. On a 480 dpi screen, 600 / 480 = 1.25 ms per
                // pixel, 24 times slower than LinearSmoothScroller's default of 25 divided by the
                // dpi.
                return scrollSpeed / displayMetrics.densityDpi;
            }
        };
        // The scroller is built fresh for each call and aimed at the requested adapter position.
        linearSmoothScroller.setTargetPosition(selectedPosition);
        startSmoothScroll(linearSmoothScroller);
    }


}
