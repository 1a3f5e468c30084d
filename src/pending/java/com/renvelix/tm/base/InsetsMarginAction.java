package com.renvelix.tm.base;

import Q6.u_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.p0_2;

import c7.a_2;

import d7.l_2;
import d7.m_2;

/**
 * Adjusts the margins of the view that received the insets. It runs once per inset dispatch.
 */
final class InsetsMarginAction extends m_2 implements a_2 {
    final p0_2 $insets;
    final View $view;

    InsetsMarginAction(p0_2 insets, View view) {
        super(0);
        this.$insets = insets;
        this.$view = view;
    }

    @Override
    public Object invoke() {
        applyBottomMargin();
        return u_2.a;
    }

    /**
     * Adds typeInsets.d to the bottom margin only. Left, top and right stay as they are. For
     * example, a margin of 16 with d = 48 gives 64.
     */
    public final void applyBottomMargin() {
        androidx.core.graphics.e_2 typeInsets = this.$insets.f(p0_2.m_2.e());
        l_2.f(typeInsets, "getInsets(...)");
        ViewGroup.LayoutParams layoutParams = this.$view.getLayoutParams();
        // Views without margin layout params are left untouched.
        if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin + typeInsets.d);
    }
}
