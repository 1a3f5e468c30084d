/*
 * Lazy initializer that returns FeedFragment2.newInstance(5, 0). It fills FeedFragment's
 * thirdTabFragment field, which becomes pager page 1, selected by subtitleText.
 */
package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ThirdTabFactory extends Lambda<FeedFragment2> implements Function0<FeedFragment2> {
    public static final ThirdTabFactory INSTANCE = new ThirdTabFactory();

    ThirdTabFactory() {
        super(0);
    }

    @Override
    public final FeedFragment2 invoke() {
        return FeedFragment2.Companion.newInstance(5, 0);
    }
}
