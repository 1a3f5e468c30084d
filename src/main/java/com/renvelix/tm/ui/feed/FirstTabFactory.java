/*
 * Lazy initializer that returns FeedFragment2.newInstance(1, 0). FeedFragment's secondTabFragment
 * field uses it, and that instance becomes pager page 2, selected by titleText.
 */
package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class FirstTabFactory extends Lambda<FeedFragment2> implements Function0<FeedFragment2> {
    public static final FirstTabFactory INSTANCE = new FirstTabFactory();

    FirstTabFactory() {
        super(0);
    }

    @Override
    public final FeedFragment2 invoke() {
        return FeedFragment2.Companion.newInstance(1, 0);
    }
}
