/*
 * Singleton factory handed to LazyKt.lazy in RecordContactActivity; invoke builds a ViewerFragment
 * through its companion, for pager index 1.
 */
package com.renvelix.tm.ui.message.record;

import app.userlist.ViewerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class GroupFragmentProvider extends Lambda<ViewerFragment> implements Function0<ViewerFragment> {
    public static final GroupFragmentProvider INSTANCE = new GroupFragmentProvider();

    GroupFragmentProvider() {
        super(0);
    }

    @Override
    public final ViewerFragment invoke() {
        return ViewerFragment.Companion.create();
    }

}
