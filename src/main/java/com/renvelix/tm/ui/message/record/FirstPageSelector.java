/*
 * Click action for RecordContactActivity's titleOne tab, run through AppUtilsKt.runSafely. It
 * moves the activity's pager to index 0, and the pager's page-change listener then updates the tab
 * highlight.
 */
package com.renvelix.tm.ui.message.record;

import kotlin.Unit;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.ProfileTabsBinding;

// Switches the pager to the first page without animation
final class FirstPageSelector extends Lambda implements Function0 {
    final RecordContactActivity activity;

    FirstPageSelector(RecordContactActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void selectFirstPage() {
        // The binding is read when the click runs, and a missing binding or pager makes the call
        // do nothing.
        ProfileTabsBinding binding = RecordContactActivity.bindingOf(activity);
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(0, false);
            }
        }

    }

    @Override
    public Object invoke() {
        selectFirstPage();
        return Unit.INSTANCE;
    }
}
