/*
 * Shows the teen-mode feed as a two-column grid with pull-to-refresh, paging and a footer link,
 * and acts as the view for TeenModePresenter. loadData builds the layout manager, adapter and
 * listeners, turns the refresh spinner on and asks the presenter to refresh. Results come back
 * through showFeed, which replaces or appends rows and then ends or completes the current
 * load-more round. hideRefreshing stops the spinner and fails a pending load-more round. Until
 * loadData creates the adapter, feedAdapter is null, so showFeed and hideRefreshing leave the list
 * untouched.
 */
package com.renvelix.tm.ui.teenmode;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.TeenModeFeed;

import app.ui.binding.StatusListBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.recommend.RefreshListenerWrapper;
import mvp.TeenModePresenter;
import mvp.TeenModeView;

import app.ui2.ClickUtils;

import app.dialog.SecondaryItemProvider;

public final class TeenModeFragment extends BaseFragment<TeenModeView, TeenModePresenter, StatusListBinding> implements TeenModeView {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns a new fragment on each call, with no arguments attached.
         */
        public final TeenModeFragment createInstance() {
            return new TeenModeFragment();
        }

    }

    /**
     * Assigned only in loadData, and only when the binding and its RecyclerView exist; every use
     * below checks it for null.
     */
    private TeenModeFeedAdapter feedAdapter;

    public TeenModeFragment() {
        // Base fragment constructed with its default arguments.
        super(false);
    }

    @Override
    protected StatusListBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        StatusListBinding binding = StatusListBinding.inflate(layoutInflater, container, false);
        return binding;
    }

    @Override
    protected TeenModePresenter createPresenter() {
        return new TeenModePresenter();
    }

    @Override
    protected void loadData() {
        RecyclerView recyclerView = getBinding() != null ? getBinding().recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // The adapter is created and attached only when the RecyclerView is present, so
        // feedAdapter can stay null.
        RecyclerView listView = getBinding() != null ? getBinding().recyclerView : null;
        if (listView != null) {
            TeenModeFeedAdapter adapter = new TeenModeFeedAdapter();
            feedAdapter = adapter;
            adapter.getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
            // Each load-more callback goes through requestFirstPage, which calls the presenter's
            // loadFirstPage.
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> TeenModeFragment.this.requestFirstPage());
            listView.setAdapter(adapter);
        }

        if (getBinding() != null) {
            TextView footerText = getBinding().footerText;
            if (footerText != null) {
                ClickUtils.setOnViewClick(footerText, () -> {
                    TeenModeActivity.COMPANION.start(getContext());
                    return Unit.INSTANCE;
                });
            }
        }

        if (getBinding() != null) {
            SwipeRefreshLayout swipeRefresh = getBinding().swipeRefresh;
            if (swipeRefresh != null) {
                // Pull-to-refresh calls the same presenter refresh as the first load below; the
                // lambda returns Unit because the wrapper takes a Kotlin function.
                RefreshListenerWrapper listener = new RefreshListenerWrapper(() -> {
                    TeenModePresenter presenter = getPresenter();
                    if (presenter != null) {
                        presenter.refresh();
                    }
                    return Unit.INSTANCE;
                });
                swipeRefresh.setOnRefreshListener(listener);
            }
        }
        if (getBinding() != null) {
            SwipeRefreshLayout swipeRefresh = getBinding().swipeRefresh;
            if (swipeRefresh != null) {
                // The spinner is turned on before the first refresh so it shows while that request
                // runs; showFeed or hideRefreshing turns it off.
                swipeRefresh.setRefreshing(true);
            }
        }

        TeenModePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Does nothing when there is no presenter.
     */
    private final void requestFirstPage() {
        TeenModePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadFirstPage();
        }
    }

    @Override
    public void showFeed(boolean refresh, List<TeenModeFeed> list) {
        if (getBinding() != null) {
            SwipeRefreshLayout swipeRefresh = getBinding().swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        }
        // A refresh replaces the whole list with a new mutable copy of the results; any other call
        // appends the page after the existing rows.
        if (refresh) {
            BaseQuickAdapter<TeenModeFeed, BaseViewHolder> adapter = feedAdapter;
            if (adapter != null) {
                adapter.setNewInstance(CollectionsKt.toMutableList((Collection<TeenModeFeed>) list));
            }
        } else {
            BaseQuickAdapter<TeenModeFeed, BaseViewHolder> adapter = feedAdapter;
            if (adapter != null) {
                adapter.addData((Collection<TeenModeFeed>) list);
            }
        }
        // An empty page ends paging, while a non-empty page completes this round so the next one
        // can start; 10 rows are appended and then loadMoreComplete runs, while 0 rows lead to
        // loadMoreEnd(false).
        if (list.isEmpty()) {
            BaseQuickAdapter<TeenModeFeed, BaseViewHolder> adapter = feedAdapter;
            if (adapter != null) {
                BaseLoadMoreModule result = adapter.getLoadMoreModule();
                if (result != null) {
                    result.loadMoreEnd(false);
                }
            }
        } else {
            BaseQuickAdapter<TeenModeFeed, BaseViewHolder> adapter = feedAdapter;
            if (adapter != null) {
                BaseLoadMoreModule result = adapter.getLoadMoreModule();
                if (result != null) {
                    result.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void hideRefreshing() {
        SwipeRefreshLayout swipeRefresh = getBinding() != null ? getBinding().swipeRefresh : null;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // The footer is marked failed only while a load-more round is running, so a failed
        // pull-to-refresh leaves the footer state unchanged.
        if (feedAdapter != null && feedAdapter.getLoadMoreModule().isLoading()) {
            feedAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
