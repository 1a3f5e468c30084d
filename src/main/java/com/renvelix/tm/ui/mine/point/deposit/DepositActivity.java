/*
 * Shows a paged list of cash result records, asking for twenty per request, inside a
 * SmartRefreshLayout that handles both pull-to-refresh and load-more. loadData requests the
 * current page and posts the result to DepositDataHandler on the main thread. The handler replaces
 * or extends the adapter's data and settles the layout. The page field is shared by both gestures
 * and the error path: refresh sets it to 0, load-more increments it and a failure steps it back.
 * Static helpers expose page, binding and adapter to DepositDataHandler in the same package.
 */
package com.renvelix.tm.ui.mine.point.deposit;

import adapter.DepositAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.CashResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.RefreshTextListBinding;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import io.reactivex.rxjava3.core.Observable;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.json.ApiClient;

public final class DepositActivity extends BaseActivity {
    /**
     * Lazy holder whose factory builds the DepositAdapter on the first lazyAdapter() call; the
     * list and DepositDataHandler then share that one instance.
     */
    private final Lazy adapter$delegate;
    public static final Companion companion = new Companion(null);
    /**
     * Zero-based page sent with each request; a result that arrives while page is 0 replaces the
     * list.
     */
    private int page;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, DepositActivity.class, new Pair[0]);
            }
        }

        private Companion() {
        }
    }

    public DepositActivity() {
        super(false);
        this.adapter$delegate = LazyKt.lazy(DepositAdapterFactory.INSTANCE);
    }

    /**
     * Package helpers for DepositDataHandler, which cannot reach the private members; each one
     * forwards to the member it names.
     */
    public static final DepositAdapter getAdapter(DepositActivity activity) {
        return activity.lazyAdapter();
    }

    public static final void loadPage(DepositActivity activity) {
        activity.loadData();
    }

    public static final RefreshTextListBinding getBinding(DepositActivity activity) {
        return (RefreshTextListBinding) activity.getBinding();
    }

    public static final int getPage(DepositActivity activity) {
        return activity.page;
    }

    public static final void setPage(DepositActivity activity, int page) {
        activity.page = page;
    }

    private final DepositAdapter lazyAdapter() {
        return (DepositAdapter) this.adapter$delegate.getValue();
    }

    private final void loadData() {
        // Reads page at call time, so callers set page before calling; with page at 2 this
        // requests getCashResult(2, 20).
        Observable mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getCashResult(this.page, 20));
        final Function1<CashResult, Unit> onResult = new Function1<CashResult, Unit>() {
            @Override
            public Unit invoke(CashResult cashResult) {
                invoke2(cashResult);
                return Unit.INSTANCE;
            }

            public final void invoke2(CashResult cashResult) {
                // The result is applied through runOnMain, so adapter and layout changes happen on
                // the main thread.
                AppUtilsKt.runOnMain(null, new DepositDataHandler(DepositActivity.this, cashResult));
            }
        };
        mapResponse.subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                DepositActivity.onResultCallback$lambda$0(onResult, obj);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                DepositActivity.onLoadError$lambda$1(DepositActivity.this, error);
            }
        });
    }

    /**
     * Ends both refresh and load-more with a failure flag, so whichever gesture was active stops.
     * page steps back, so the next load-more asks for the failed page again.
     */
    private static final void onLoadError$lambda$1(DepositActivity depositActivity, Throwable error) {
        SmartRefreshLayout smartRefreshLayout;
        SmartRefreshLayout smartRefreshLayout2;
        Intrinsics.checkNotNullParameter(depositActivity, "this$0");
        // A null throwable fails this check before page or the layout is touched.
        Intrinsics.checkNotNull(error);
        if (depositActivity.page > 0) {
            depositActivity.page--;
        }
        depositActivity.onError(error);
        RefreshTextListBinding binding = (RefreshTextListBinding) depositActivity.getBinding();
        if (binding != null && (smartRefreshLayout2 = binding.refreshLayout) != null) {
            smartRefreshLayout2.finishRefresh(false);
        }
        RefreshTextListBinding binding2 = (RefreshTextListBinding) depositActivity.getBinding();
        if (binding2 == null || (smartRefreshLayout = binding2.refreshLayout) == null) {
            return;
        }
        smartRefreshLayout.finishLoadMore(false);
    }

    private static final void onResultCallback$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    protected void initView2() {
        FrameImageTextBinding headerBinding;
        FrameImageTextBinding headerBinding2;
        SmartRefreshLayout smartRefreshLayout;
        RefreshTextListBinding binding = (RefreshTextListBinding) getBinding();
        ImageView imageView = null;
        TextView textView2 = (binding == null || (headerBinding2 = binding.header) == null) ? null : headerBinding2.labelText;
        if (textView2 != null) {
            textView2.setText("提现记录");
        }
        RefreshTextListBinding binding2 = (RefreshTextListBinding) getBinding();
        if (binding2 != null && (headerBinding = binding2.header) != null) {
            imageView = headerBinding.iconImage;
        }
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // The header icon works as a back button and closes the activity.
                DepositActivity.this.finish();
            }
        });
        RefreshTextListBinding binding3 = (RefreshTextListBinding) getBinding();
        RecyclerView recyclerView = binding3 != null ? binding3.list : null;
        if (recyclerView != null) {
            // Attaching the adapter here is also its first lazyAdapter() call, so the adapter is
            // created at this point.
            recyclerView.setAdapter(lazyAdapter());
        }
        // The first load at page 0 starts before the listener is attached, and no refresh
        // animation is started for it.
        loadData();
        RefreshTextListBinding binding4 = (RefreshTextListBinding) getBinding();
        if (binding4 == null || (smartRefreshLayout = binding4.refreshLayout) == null) {
            // Without a refresh layout neither gesture is wired, so only the first page ever
            // loads.
            return;
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                DepositActivity depositActivity = DepositActivity.this;
                // Increments page before requesting, so from page 0 the next request is page 1.
                depositActivity.page = depositActivity.page + 1;
                DepositActivity.this.loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // Resetting page to 0 makes DepositDataHandler replace the list instead of
                // appending to it.
                DepositActivity.this.page = 0;
                DepositActivity.this.loadData();
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected RefreshTextListBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RefreshTextListBinding inflate = RefreshTextListBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }
}
