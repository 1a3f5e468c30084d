/*
 * Adapts a no-argument Kotlin function to SwipeRefreshLayout's refresh callback, invoking the
 * function whenever onRefresh is called.
 */
package app.conversation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final Function0 refresh;

    public RefreshListener(Function0 refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void onRefresh() {
        refresh.invoke();
    }
}
