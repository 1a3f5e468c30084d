/*
 * Singleton factory handed to LazyKt.lazy in RecordContactActivity; invoke builds a
 * StarListFragment through its companion, for pager index 3.
 */
package com.renvelix.tm.ui.message.record;

import starlist.StarListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StarFragmentProvider extends Lambda<StarListFragment> implements Function0<StarListFragment> {
    public static final StarFragmentProvider INSTANCE = new StarFragmentProvider();

    StarFragmentProvider() {
        super(0);
    }

    @Override
    public final StarListFragment invoke() {
        return StarListFragment.Companion.newInstance();
    }

}
