/*
 * Singleton factory handed to LazyKt.lazy in RecordContactActivity; invoke builds a
 * UserListFragment through its companion, for the first pager page.
 */
package com.renvelix.tm.ui.message.record;

import app.ui.list.UserListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ContactFragmentProvider extends Lambda<UserListFragment> implements Function0<UserListFragment> {
    public static final ContactFragmentProvider INSTANCE = new ContactFragmentProvider();

    ContactFragmentProvider() {
        super(0);
    }

    @Override
    public final UserListFragment invoke() {
        return UserListFragment.Companion.create();
    }

}
