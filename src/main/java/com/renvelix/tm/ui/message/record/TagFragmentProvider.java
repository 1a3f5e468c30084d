/*
 * Singleton factory handed to LazyKt.lazy in RecordContactActivity; invoke builds a LikeMeFragment
 * through its companion, for pager index 2.
 */
package com.renvelix.tm.ui.message.record;

import app.likeme.LikeMeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TagFragmentProvider extends Lambda<LikeMeFragment> implements Function0<LikeMeFragment> {
    public static final TagFragmentProvider INSTANCE = new TagFragmentProvider();

    TagFragmentProvider() {
        super(0);
    }

    @Override
    public final LikeMeFragment invoke() {
        return LikeMeFragment.Companion.newInstance();
    }

}
