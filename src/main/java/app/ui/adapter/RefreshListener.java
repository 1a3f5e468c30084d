/*
 * Adapts a Kotlin no-argument function to SwipeRefreshLayout's refresh callback, calling it on
 * each pull-to-refresh; a null result throws.
 */
package app.ui.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 listener;

    public RefreshListener(Function0 function0) {
        this.listener = function0;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkExpressionValueIsNotNull(this.listener.invoke(), "invoke(...)");
    }
}
