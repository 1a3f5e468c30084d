/*
 * Lazy initializer that returns FeedFragment2.newInstance(0, 0). It fills FeedFragment's
 * firstTabFragment field, which becomes pager page 0, the page marked first and selected by
 * footerText.
 */
package com.renvelix.tm.ui.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class SecondTabFactory extends Lambda<FeedFragment2> implements Function0<FeedFragment2> {
    public static final SecondTabFactory INSTANCE = new SecondTabFactory();

    SecondTabFactory() {
        super(0);
    }

    @Override
    public final FeedFragment2 invoke() {
        return FeedFragment2.Companion.newInstance(0, 0);
    }
}
