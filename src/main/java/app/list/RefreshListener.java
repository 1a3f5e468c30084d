/*
 * Adapts a Kotlin no-argument function into a swipe-to-refresh listener; each refresh gesture
 * calls it once, and its return value is ignored.
 */
package app.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

/**
 * 刷新监听
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final Function0 callback;


    public RefreshListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        this.callback.invoke();
    }

}
