/*
 * A text button that sets its gravity, a fixed background drawable and a text colour in its
 * constructor.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCommonButton2 extends AppCompatTextView {

    public AppCommonButton2(Context context) {
        this(context, null, 0);
    }

    public AppCommonButton2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCommonButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(17);
        // Only this background resource differs from AppCommonButton; the gravity and text colour
        // are the same.
        setBackgroundResource(2131232578);
        setTextColor(context.getResources().getColor(2131100653));
    }
}
