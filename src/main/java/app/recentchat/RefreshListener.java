/*
 * Adapts a Kotlin Function0 into SwipeRefreshLayout's listener, calling it once on each
 * pull-to-refresh gesture.
 */
package app.recentchat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 function;

    public RefreshListener(Function0 function) {
        this.function = function;
    }

    @Override
    public final void onRefresh() {
        // Fails if invoke returns null. The fragment's callback returns Unit.INSTANCE, so it
        // passes.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(), "invoke(...)");
    }
}
