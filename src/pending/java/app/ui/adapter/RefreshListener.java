package app.ui.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.Function0;

import d7.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 listener;

    public RefreshListener(Function0 function0) {
        this.listener = function0;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.c(this.listener.invoke(), "invoke(...)");
    }
}
