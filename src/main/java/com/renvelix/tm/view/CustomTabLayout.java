/*
 * Subclasses TabLayout without adding behaviour; each of its constructors forwards its arguments
 * unchanged to the matching TabLayout constructor.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }
    public CustomTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public CustomTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
