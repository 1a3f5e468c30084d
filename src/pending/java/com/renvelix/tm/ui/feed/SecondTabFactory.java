package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class SecondTabFactory extends Lambda<FeedListFragment> implements Function0<FeedListFragment> {
    public static final SecondTabFactory INSTANCE = new SecondTabFactory();

    SecondTabFactory() {
        super(0);
    }

    @Override
    public final FeedListFragment invoke() {
        // Built with 0 and held in firstTabFragment, so it sits on pager page 0. Mask 2 leaves the
        // second argument at its default.
        return FeedListFragment.Companion.newInstance$default(FeedListFragment.INSTANCE, 0, 0, 2, null);
    }
}
