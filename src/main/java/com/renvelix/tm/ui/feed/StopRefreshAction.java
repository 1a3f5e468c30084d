/*
 * Runs when location permission is denied and turns off the fragment's pull-to-refresh spinner. It
 * reaches the binding through FeedFragment2.bindingOf. If the binding or its swipe layout is null,
 * it does nothing.
 */
package com.renvelix.tm.ui.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshableListScreenBinding;

final class StopRefreshAction extends Lambda implements Function0 {
    final FeedFragment2 fragment;

    public final void stopRefresh() {
        RefreshableListScreenBinding binding = FeedFragment2.bindingOf(fragment);
        SwipeRefreshLayout refreshLayout = binding != null ? binding.swipeRefresh : null;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public Object invoke() {
        stopRefresh();
        return Unit.INSTANCE;
    }

    StopRefreshAction(FeedFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
