/*
 * Computes the stable item id for one page of VideoImageActivity's pager. It writes the hash code
 * of the entry at the given position into a shared LongRef that the caller has already filled with
 * the position.
 */
package com.renvelix.tm.ui.home.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import ui.presenter.ParcelableState;

final class ItemIdUpdater extends Lambda implements Function0 {
    final Ref.LongRef ref;
    final VideoImageActivity.PageFragmentAdapter adapter;
    final int position;


    ItemIdUpdater(Ref.LongRef ref, VideoImageActivity.PageFragmentAdapter adapter, int position) {
        super(0);
        this.ref = ref;
        this.adapter = adapter;
        this.position = position;
    }


    public final void execute() {
        // The int hash code widens to long. containsItem compares entries' hash codes against this
        // same value, so ids and lookups stay consistent for entries found here.
        ref.element = ((ParcelableState) VideoImageActivity.PageFragmentAdapter.getImages(adapter).get(position)).hashCode();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }


}
