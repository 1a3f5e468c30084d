/*
 * Main-thread block posted by the title tab click that jumps the feed pager to page 2 with no
 * scroll animation. It looks up the binding through FeedFragment.bindingOf only when it runs, so
 * if the binding or pager is gone by then, it does nothing.
 */
package com.renvelix.tm.ui.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ViewPagerScreenBinding;

final class ShowThirdPage extends Lambda<Unit> implements Function0<Unit> {
    final FeedFragment feedFragment;

    ShowThirdPage(FeedFragment feedFragment) {
        super(0);
        this.feedFragment = feedFragment;
    }

    @Override
    public Unit invoke() {
        switchPage();
        return Unit.INSTANCE;
    }

    public final void switchPage() {
        ViewPagerScreenBinding binding;
        ViewPager viewPager;
        binding = FeedFragment.bindingOf(this.feedFragment);
        if (binding == null || (viewPager = binding.pager) == null) {
            return;
        }
        viewPager.setCurrentItem(2, false);
    }
}
