/*
 * Frame layout whose only behaviour is inflating view_wealth_face into itself when constructed. It
 * has no setters, so its look comes entirely from that layout.
 */
package com.renvelix.tm.view.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renvelix.tm.R;

public final class WealthCharmLevelView extends FrameLayout {

    public WealthCharmLevelView(Context context) {
        this(context, null, 0);
    }

    public WealthCharmLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WealthCharmLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_wealth_face, this, true);
    }
}
