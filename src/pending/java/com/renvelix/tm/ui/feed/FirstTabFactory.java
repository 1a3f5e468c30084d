package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class FirstTabFactory extends Lambda<FeedListFragment> implements Function0<FeedListFragment> {
    public static final FirstTabFactory INSTANCE = new FirstTabFactory();

    FirstTabFactory() {
        super(0);
    }

    @Override
    public final FeedListFragment invoke() {
        // Built with 1 and held in secondTabFragment, so it sits on pager page 2. Mask 2 leaves
        // the second argument at its default.
        return FeedListFragment.Companion.newInstance$default(FeedListFragment.INSTANCE, 1, 0, 2, null);
    }
}
