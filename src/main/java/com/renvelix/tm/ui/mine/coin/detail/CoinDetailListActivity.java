/*
 * Shows a paged list of coin flow records in a RecyclerView under a header whose icon closes the
 * screen. initView2 wires the header, list, item decoration and load-more listener, then loads the
 * first page. loadCoins fetches the current page through getCoinFlow and mapResponse. Results pass
 * through LoadCoinsCallback into showCoins, and errors go to handleError. All of these share the
 * page field: load-more raises it before fetching, a failed load-more lowers it again, and
 * showCoins reads it to choose between replacing and appending.
 */
package com.renvelix.tm.ui.mine.coin.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import record.RecordListAdapter;

import app.json.ApiClient;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.ValueRecord;

import app.ui.binding.HeaderRecyclerBinding;
import app.ui.binding.ItemIconTextBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.dialog.TagTextDecoration;

/**
 * 金币明细
 */
public final class CoinDetailListActivity extends BaseActivity {

    /**
     * Static entry point; Companion.start launches this screen with no extras and does nothing for
     * a null context.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * One adapter serves every page. Its load-more module drives paging, and its data list is what
     * showCoins checks before showing the empty view.
     */
    private final RecordListAdapter adapter = new RecordListAdapter();
    /**
     * Zero-based page sent to getCoinDetails. Page 0 replaces the list and any higher page appends
     * to it. Load-more adds one, and a failed load-more takes that one back.
     */
    private int page;

    public CoinDetailListActivity() {
        super(false);
    }

    /**
     * Requests whatever page holds at call time and returns at once. The list later reaches
     * showCoins through LoadCoinsCallback, and any error reaches handleError.
     */
    private final void loadCoins() {
        Observable coinDetails = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getCoinFlow(page));
        Function1 callback = new LoadCoinsCallback();
        // acceptValue lets the RxJava lambda call the Kotlin Function1. The cast selects the
        // Consumer<Throwable> overload for the error path.
        coinDetails.subscribe(o -> acceptValue(callback, o), (Consumer<Throwable>) e -> handleError(this, e));
    }


    /**
     * On page 0 the list is replaced, so a fresh first page drops any earlier rows. Any higher
     * page is appended. An empty page calls loadMoreEnd and a non-empty one calls
     * loadMoreComplete. For example, if page 3 returns [], the rows from pages 0–2 stay and
     * load-more is marked ended.
     */
    private final void showCoins(List<ValueRecord> list) {
        if (page == 0) {
            adapter.setNewData(CollectionsKt.toMutableList(list));
        } else {
            adapter.addData(list);
        }
        if (list.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Checks the whole adapter rather than the incoming page, so the empty layout appears only
        // when nothing has loaded at all, e.g. page 0 returned [].
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.empty_list_dialog);
        }
    }

    /**
     * Inflates the header-plus-list layout that initView2 reads back through getBinding.
     */
    @Override
    protected HeaderRecyclerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        HeaderRecyclerBinding inflate = HeaderRecyclerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * This screen has no presenter; loadCoins calls the API directly.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    /**
     * Every binding lookup is null-checked on its own, so a missing view is skipped instead of
     * throwing. The load-more listener is registered before the first fetch, so later pages go
     * through the same adapter.
     */
    @Override
    protected void initView2() {
        ImageView imageView;
        HeaderRecyclerBinding binding = (HeaderRecyclerBinding) getBinding();
        ItemIconTextBinding itemIconTextBinding = binding != null ? binding.header : null;
        RecyclerView recyclerView3 = null;
        if (itemIconTextBinding != null) {
            imageView = itemIconTextBinding.icon;
        } else {
            imageView = null;
        }
        ClickUtils.setOnViewClick(imageView, new FinishOnClick());
        HeaderRecyclerBinding binding2 = (HeaderRecyclerBinding) getBinding();
        ItemIconTextBinding itemIconTextBinding2 = binding2 != null ? binding2.header : null;
        TextView textView = itemIconTextBinding2 != null ? itemIconTextBinding2.subtitleText : null;
        if (textView != null) {
            textView.setText("金币明细");
        }
        HeaderRecyclerBinding binding3 = (HeaderRecyclerBinding) getBinding();
        RecyclerView recyclerView = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        HeaderRecyclerBinding binding4 = (HeaderRecyclerBinding) getBinding();
        RecyclerView recyclerView2 = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        HeaderRecyclerBinding binding5 = (HeaderRecyclerBinding) getBinding();
        if (binding5 != null) {
            recyclerView3 = binding5.recyclerView;
        }
        if (recyclerView3 != null) {
            recyclerView3.addItemDecoration(new TagTextDecoration(this));
        }
        // Each load-more trigger runs loadNextPage, which bumps page and then fetches, e.g. 0
        // becomes 1 for the second page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage(this));
        // First fetch, with page still 0, so showCoins replaces the list.
        loadCoins();
    }

    private static final void acceptValue(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Only a load-more failure (page > 0) is rolled back and reported to the load-more module. The
     * retry then asks for the same page again: if page 2 fails, page returns to 1, and the next
     * trigger requests 2 again. A page-0 failure leaves page at 0. onError runs in both cases.
     */
    private static final void handleError(CoinDetailListActivity coinDetailListActivity, Throwable th) {
        Intrinsics.checkNotNullParameter(coinDetailListActivity, "this$0");
        Intrinsics.checkNotNull(th);
        if (coinDetailListActivity.page > 0) {
            coinDetailListActivity.page--;
            coinDetailListActivity.adapter.getLoadMoreModule().loadMoreFail();
        }
        coinDetailListActivity.onError(th);
    }

    /**
     * Increments before loading so loadCoins sees the next page number.
     */
    private static final void loadNextPage(CoinDetailListActivity coinDetailListActivity) {
        Intrinsics.checkNotNullParameter(coinDetailListActivity, "this$0");
        coinDetailListActivity.page++;
        coinDetailListActivity.loadCoins();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Launches with no extras; a null context is ignored.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, CoinDetailListActivity.class, new Pair[0]);
            }
        }
    }

    /**
     * Function object that receives the mapped list and passes it to showCoins. A null list fails
     * checkNotNull before it reaches showCoins.
     */
    private final class LoadCoinsCallback extends Lambda<Unit> implements Function1<List<ValueRecord>, Unit> {
        LoadCoinsCallback() {
            super(1);
        }

        public final void onLoaded(List<ValueRecord> list) {
            CoinDetailListActivity coinDetailListActivity = CoinDetailListActivity.this;
            Intrinsics.checkNotNull(list);
            coinDetailListActivity.showCoins(list);
        }

        @Override
        public Unit invoke(List<ValueRecord> list) {
            onLoaded(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Click action for the header icon; finishing the activity closes the screen.
     */
    private final class FinishOnClick extends Lambda implements Function0 {
        FinishOnClick() {
            super(0);
        }

        public final void close() {
            CoinDetailListActivity.this.finish();
        }

        @Override
        public Unit invoke() {
            close();
            return Unit.INSTANCE;
        }

    }
}
