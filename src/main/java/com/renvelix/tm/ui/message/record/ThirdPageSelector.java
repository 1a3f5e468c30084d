/*
 * Click action for RecordContactActivity's titleThree tab, run through AppUtilsKt.runSafely. It
 * moves the activity's pager to index 2, and the page-change listener then bolds titleThree and
 * shows dividerThree.
 */
package com.renvelix.tm.ui.message.record;

import kotlin.Unit;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.ProfileTabsBinding;

// Switches the pager to the third page without animation
final class ThirdPageSelector extends Lambda implements Function0 {
    final RecordContactActivity activity;

    ThirdPageSelector(RecordContactActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void selectThirdPage() {
        // The binding is read when the click runs, and a missing binding or pager makes the call
        // do nothing.
        ProfileTabsBinding binding = RecordContactActivity.bindingOf(activity);
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(2, false);
            }
        }

    }

    @Override
    public Object invoke() {
        selectThirdPage();
        return Unit.INSTANCE;
    }
}
