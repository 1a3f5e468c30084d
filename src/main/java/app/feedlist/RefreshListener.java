/*
 * Adapts a no-argument function to SwipeRefreshLayout's refresh callback, invoking it on each
 * pull-to-refresh and ignoring its return value.
 */
package app.feedlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

final public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final private Function0 callback;

    public RefreshListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        callback.invoke();
    }
}
