package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Any movement must come from code, because touch input never reaches the list or its items.
 */
public final class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    // Consumes every touch so the user cannot scroll or tap the list.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }
}
