/*
 * Subclass of the AndroidX SwipeRefreshLayout whose only addition is setting the progress spinner
 * color to the app's primary color when constructed.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renvelix.tm.R;

public final class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary);
    }
}
