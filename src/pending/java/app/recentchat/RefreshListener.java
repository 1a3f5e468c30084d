package app.recentchat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.a_2;

import d7.l_2;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final a_2 function;

    public RefreshListener(a_2 function) {
        this.function = function;
    }

    /**
     * Runs the wrapped function once per swipe-to-refresh gesture.
     */
    @Override
    public final void onRefresh() {
        l_2.c(this.function.invoke(), "invoke(...)");
    }
}
