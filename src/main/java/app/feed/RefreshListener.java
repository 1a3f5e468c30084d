/*
 * Adapts a Kotlin Function0 to SwipeRefreshLayout's refresh callback and runs it on each refresh.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 onRefreshAction;

    public RefreshListener(Function0 onRefreshAction) {
        this.onRefreshAction = onRefreshAction;
    }

    @Override
    public final void onRefresh() {
        // The action's result must not be null; a Unit-returning lambda meets this, but a null
        // result makes the check throw.
        Intrinsics.checkExpressionValueIsNotNull(this.onRefreshAction.invoke(), "invoke(...)");
    }
}
