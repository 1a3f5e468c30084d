/*
 * A frame layout that inflates an avatar grid binding into itself and keeps that binding.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.AvatarGridBinding;

public final class FamilyDetailMemberListView extends FrameLayout {

    private AvatarGridBinding binding;

    public FamilyDetailMemberListView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FamilyDetailMemberListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The third argument attaches the inflated layout as a child of this view.
        this.binding = AvatarGridBinding.inflateWithAttach(LayoutInflater.from(context), this, true);
    }

    public FamilyDetailMemberListView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask swaps the attribute set for null and bit 4 swaps defStyle for 0. The
        // one-argument constructor passes 6, which defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FamilyDetailMemberListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
