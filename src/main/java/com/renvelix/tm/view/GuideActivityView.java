/*
 * A linear layout that inflates a fixed layout resource into itself when built and adds no other
 * behaviour.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuideActivityView extends LinearLayout {
    public GuideActivityView(Context context) {
        this(context, null, 2, null);
    }

    public GuideActivityView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only the attribute set has a default, so only bit 2 of mask is tested; the one-argument
        // constructor passes 2.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public GuideActivityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(2131559068, this, true);
    }
}
