/*
 * Page-selected callback that passes the new page index to FeedFragment.highlightTab through the
 * static highlightTabOf accessor, so the tab styling follows the pager.
 */
package com.renvelix.tm.ui.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PageSelectedListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    final FeedFragment feedFragment;

    PageSelectedListener(FeedFragment feedFragment) {
        super(1);
        this.feedFragment = feedFragment;
    }

    @Override
    public Unit invoke(Integer num) {
        // The boxed index is unboxed before it is passed on, so a null value would throw here.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        FeedFragment.highlightTabOf(this.feedFragment, it);
    }
}
