package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ThirdTabFactory extends Lambda<FeedListFragment> implements Function0<FeedListFragment> {
    public static final ThirdTabFactory INSTANCE = new ThirdTabFactory();

    ThirdTabFactory() {
        super(0);
    }

    @Override
    public final FeedListFragment invoke() {
        // Built with 5 and held in thirdTabFragment, so it sits on pager page 1. Mask 2 leaves the
        // second argument at its default.
        return FeedListFragment.Companion.newInstance$default(FeedListFragment.INSTANCE, 5, 0, 2, null);
    }
}
