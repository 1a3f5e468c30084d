/*
 * A text button that sets its gravity, a fixed background drawable and a text colour in its
 * constructor.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCommonButton extends AppCompatTextView {

    public AppCommonButton(Context context) {
        this(context, null, 0);
    }

    public AppCommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass reads the XML attributes, so these values replace any gravity,
        // background or text colour set in the layout.
        setGravity(17);
        setBackgroundResource(2131232577);
        setTextColor(context.getResources().getColor(2131100653));
    }
}
