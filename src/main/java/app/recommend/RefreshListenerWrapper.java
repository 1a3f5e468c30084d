/*
 * Adapts a no-argument Function0 to SwipeRefreshLayout.OnRefreshListener, so each refresh runs the
 * callback. The callback's return value is only checked against null.
 */
package app.recommend;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// 包装器类实现SAM接口
public final class RefreshListenerWrapper implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 callback;

    public RefreshListenerWrapper(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        Object result = this.callback.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
