/*
 * Shows a paged list of ValueRecord entries fetched with getIntegrationFlow(page) and fed into a
 * RecordListAdapter that supports loading more. initView2 wires the header and RecyclerView,
 * registers the load-more listener and loads page 0. Each load-more raises page and calls
 * loadPage; a successful result goes through dispatchList to showList, and a failure goes to
 * onLoadError. The page field is the shared state: showList replaces the data when it is 0 and
 * appends otherwise, and onLoadError steps it back so a retry asks for the same page again.
 */
package com.renvelix.tm.ui.mine.point.detail;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.ValueRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;
import app.dialog.TagTextDecoration;
import io.reactivex.rxjava3.core.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.ListWithHeaderBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.json.ApiClient;
import record.RecordListAdapter;

import java.util.List;

public final class PointDetailListActivity extends BaseActivity<Void, Void, ListWithHeaderBinding> {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context is ignored; otherwise the activity is started with no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PointDetailListActivity.class, new Pair[0]);
            }
        }
    }

    public static final Companion Companion = new Companion(null);

    /** Companion.start, for Kotlin callers that name it on the class. */
    public static void start(Context context) {
        Companion.start(context);
    }

    private final RecordListAdapter adapter = new RecordListAdapter();
    /**
     * Zero-based page index sent to the API; showList reads it again when the result arrives to
     * choose between replacing and appending.
     */
    private int page;

    public PointDetailListActivity() {
        // Kotlin default-argument constructor: mask 1 leaves the first parameter at its default
        super(false);
    }

    /**
     * Static bridge that lets the anonymous success callback reach the private showList.
     */
    public static final void dispatchList(PointDetailListActivity pointDetailListActivity, List list) {
        pointDetailListActivity.showList(list);
    }

    private final void loadPage() {
        // The request is built from the page value at call time, so raising page before calling
        // this selects the next page.
        Observable mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getIntegrationFlow(this.page));
        final Function1<List<ValueRecord>, Unit> callback = new Function1<List<ValueRecord>, Unit>() {
            @Override
            public Unit invoke(List<ValueRecord> list) {
                PointDetailListActivity.dispatchList(PointDetailListActivity.this, list);
                return Unit.INSTANCE;
            }
        };
        // Success values reach the typed callback through invokeCallback with no type check;
        // errors are routed to onLoadError.
        mapResponse.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PointDetailListActivity.invokeCallback(callback, obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                PointDetailListActivity.onLoadError(PointDetailListActivity.this, (Throwable) obj);
            }
        });
    }

    private static final void invokeCallback(Function1 callback, Object item) {
        callback.invoke(item);
    }

    /**
     * Only load-more failures roll the page back: if page 2 fails, page returns to 1 and the
     * footer shows failure, so the next load-more asks for page 2 again. A failure at page 0
     * leaves page at 0 and is only reported through onError.
     */
    private static final void onLoadError(PointDetailListActivity this$0, Throwable error) {
        if (this$0.page > 0) {
            this$0.page--;
            this$0.adapter.getLoadMoreModule().loadMoreFail();
        }
        this$0.onError(error);
    }

    /**
     * Page 0 replaces the adapter contents with a mutable copy of the list; later pages are
     * appended to what is already shown.
     */
    private final void showList(List<ValueRecord> list) {
        if (this.page == 0) {
            this.adapter.setNewInstance(CollectionsKt.toMutableList(list));
        } else {
            this.adapter.addData(list);
        }
        // An empty page ends further loading; any other page completes the current load so another
        // can be triggered.
        if (list.isEmpty()) {
            this.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            this.adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Checks the adapter's total data rather than this page, so the empty view appears only
        // when nothing has been loaded at all.
        if (this.adapter.getData().isEmpty()) {
            this.adapter.setEmptyView(2131559058);
        }
    }

    /**
     * Increments before loading so loadPage requests the next page; onLoadError undoes the
     * increment if that request fails.
     */
    private static final void onLoadMore(PointDetailListActivity this$0) {
        this$0.page++;
        this$0.loadPage();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ListWithHeaderBinding createBinding(LayoutInflater layoutInflater) {
        return ListWithHeaderBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void initView2() {
        // Each view is reached through a fresh getBinding() with null checks, so a missing binding
        // or header skips that step instead of throwing.
        ListWithHeaderBinding binding = (ListWithHeaderBinding) getBinding();
        ItemIconTextBinding headerInclude;
        ImageView backIcon;
        if (binding != null && (headerInclude = binding.headerInclude) != null) {
            backIcon = headerInclude.icon;
        } else {
            backIcon = null;
        }
        ClickUtils.setOnViewClick(backIcon, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PointDetailListActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        ListWithHeaderBinding binding2 = (ListWithHeaderBinding) getBinding();
        ItemIconTextBinding headerInclude2;
        TextView titleText;
        if (binding2 != null && (headerInclude2 = binding2.headerInclude) != null) {
            titleText = headerInclude2.subtitleText;
        } else {
            titleText = null;
        }
        // Sets the fixed header title.
        if (titleText != null) {
            titleText.setText("积分明细");
        }
        ListWithHeaderBinding binding3 = (ListWithHeaderBinding) getBinding();
        RecyclerView recyclerView = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        ListWithHeaderBinding binding4 = (ListWithHeaderBinding) getBinding();
        RecyclerView recyclerView2 = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        ListWithHeaderBinding binding5 = (ListWithHeaderBinding) getBinding();
        if (binding5 != null) {
            RecyclerView recyclerView3 = binding5.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(new TagTextDecoration(this));
            }
        }
        // The load-more listener is registered before the first loadPage call, which fetches page
        // 0.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(() -> PointDetailListActivity.onLoadMore(PointDetailListActivity.this));
        loadPage();
    }
}
