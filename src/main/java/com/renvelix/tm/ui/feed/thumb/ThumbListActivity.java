/*
 * Shows a paged, pull-to-refresh list of users for one user id taken from the "user" intent extra.
 * initView2 sets up the header and a RecyclerView with ThumbListAdapter, registers the load-more
 * and refresh callbacks, and asks ItemsPresenter for page 0. The page field is state shared by
 * these callbacks and the view methods: load-more increments it before requesting, refresh resets
 * it to 0, showItems replaces the list on page 0 and appends on other pages, and onError steps it
 * back by one. Each view lookup goes through getBinding() and is skipped when the result is null.
 */
package com.renvelix.tm.ui.feed.thumb;

import app.list.ItemsPresenter;
import app.list.ItemsView;
import app.list.RefreshListener;
import app.dialog.SecondaryItemProvider;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui2.ClickUtils;
import kotlin.collections.CollectionsKt;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.User;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.util.Collection;
import java.util.List;

public final class ThumbListActivity extends BaseActivity<ItemsView, ItemsPresenter, RefreshListBinding2>
        implements ItemsView, ThumbListAdapter.OnThumbClickListener {
    public static final ThumbListActivity.ThumbLauncher launcher = new ThumbListActivity.ThumbLauncher(null);
    /**
     * Zero-based index of the most recently requested page; 0 also tells showItems to replace the
     * data instead of appending.
     */
    private int page;
    /**
     * Set from the "user" extra in initView2, 0 when the extra is absent, and sent with every
     * loadItems request.
     */
    private int userId;
    /**
     * One adapter for the activity's whole life, holding the list and its load-more state; the int
     * argument is passed to ThumbListAdapter as given.
     */
    private final ThumbListAdapter adapter = new ThumbListAdapter(2131558837);

    public ThumbListActivity() {
        super(true);
    }

    /**
     * Static accessors let the local RefreshAction class read userId and page, and reset page,
     * through the activity instance.
     */
    public static final int access$getUserId$p(ThumbListActivity activity) {
        return activity.userId;
    }

    public static final int access$getPage$p(ThumbListActivity activity) {
        return activity.page;
    }

    public static final void access$setPage$p(ThumbListActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Load-more callback. It advances page before requesting, so after page 0 is shown it asks for
     * page 1. If that request fails, onError moves page back to 0. The page advances even when
     * there is no presenter.
     */
    private static final void onLoadMore$lambda$2(ThumbListActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.page++;
        ItemsPresenter presenter = this$0.getPresenter();
        if (presenter != null) {
            presenter.loadItems(this$0.page, this$0.userId);
        }
    }

    @Override
    protected void initView2() {
        RefreshListBinding2 binding = getBinding();
        SwipeRefreshLayout refreshLayout = null;
        FrameImageTextBinding titleBar;
        TextView titleView;
        if (binding != null && (titleBar = binding.header) != null) {
            titleView = titleBar.labelText;
        } else {
            titleView = null;
        }
        if (titleView != null) {
            // Title comes from a string resource.
            titleView.setText(getString(2131952876));
        }
        RefreshListBinding2 binding2 = getBinding();
        FrameImageTextBinding titleBar2;
        ImageView backView;
        if (binding2 != null && (titleBar2 = binding2.header) != null) {
            // The header's icon image is the back button.
            backView = titleBar2.iconImage;
        } else {
            backView = null;
        }
        final class CloseAction extends Lambda implements Function0 {
            public final void close() {
                ThumbListActivity.this.finish();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }

            CloseAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(backView, new CloseAction());
        // Must be read before the first loadItems at the end of this method and before any refresh
        // can run.
        userId = getIntent().getIntExtra("user", 0);
        RefreshListBinding2 binding3 = getBinding();
        RecyclerView recyclerView;
        if (binding3 != null) {
            recyclerView = binding3.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            // With no item animator, setList and addData updates show without animation.
            recyclerView.setItemAnimator(null);
        }
        RefreshListBinding2 binding4 = getBinding();
        RecyclerView recyclerView2;
        if (binding4 != null) {
            recyclerView2 = binding4.recyclerView;
        } else {
            recyclerView2 = null;
        }
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        }
        RefreshListBinding2 binding5 = getBinding();
        RecyclerView recyclerView3;
        if (binding5 != null) {
            recyclerView3 = binding5.recyclerView;
        } else {
            recyclerView3 = null;
        }
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter);
        }
        adapter.setListener(this);
        // The load-more footer is a SecondaryItemProvider, and the empty view is set by the id
        // passed in.
        adapter.getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        adapter.setEmptyView(2131559058);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore$lambda$2(this));
        RefreshListBinding2 binding6 = getBinding();
        if (binding6 != null) {
            refreshLayout = binding6.refreshLayout;
        }
        if (refreshLayout != null) {
            // The spinner is shown at once because the first load starts at the end of this
            // method; showItems or onError hides it.
            refreshLayout.setRefreshing(true);
        }
        RefreshListBinding2 binding7 = getBinding();
        if (binding7 != null) {
            SwipeRefreshLayout refresher = binding7.refreshLayout;
            if (refresher != null) {
                // Pull-to-refresh sets page back to 0 before reloading, so showItems replaces the
                // list instead of appending to it.
                final class RefreshAction extends Lambda implements Function0 {
                    public final void reload() {
                        ThumbListActivity.access$setPage$p(ThumbListActivity.this, 0);
                        ItemsPresenter presenter = ThumbListActivity.this.getPresenter();
                        if (presenter != null) {
                            presenter.loadItems(ThumbListActivity.access$getPage$p(ThumbListActivity.this),
                                    ThumbListActivity.access$getUserId$p(ThumbListActivity.this));
                        }
                    }

                    @Override
                    public Object invoke() {
                        reload();
                        return Unit.INSTANCE;
                    }

                    RefreshAction() {
                        super(0);
                    }
                }
                RefreshAction refreshAction = new RefreshAction();
                // RefreshListener adapts the Kotlin function to SwipeRefreshLayout's refresh
                // listener.
                refresher.setOnRefreshListener(new RefreshListener(refreshAction));
            }
        }
        ItemsPresenter presenter = getPresenter();
        if (presenter != null) {
            // The first request uses page 0, the field's default, and the userId read above.
            presenter.loadItems(page, userId);
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    public void onThumbClick(int position) {
    }

    @Override
    protected RefreshListBinding2 createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RefreshListBinding2 inflate = RefreshListBinding2.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected ItemsPresenter createPresenter() {
        return new ItemsPresenter();
    }

    @Override
    public void showItems(List<? extends User> users) {
        Intrinsics.checkNotNullParameter(users, "users");
        if (page == 0) {
            adapter.setList(CollectionsKt.toMutableList((Collection) users));
        } else {
            adapter.addData((Collection) users);
        }
        boolean empty = users.isEmpty();
        SwipeRefreshLayout refreshLayout = null;
        if (empty) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        RefreshListBinding2 binding = getBinding();
        if (binding != null) {
            refreshLayout = binding.refreshLayout;
        }
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onError(error);
        adapter.getLoadMoreModule().loadMoreFail();
        if (page > 0) {
            page--;
        }
        RefreshListBinding2 binding = getBinding();
        SwipeRefreshLayout refreshLayout;
        if (binding != null) {
            refreshLayout = binding.refreshLayout;
        } else {
            refreshLayout = null;
        }
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    public static final class ThumbLauncher {
        public ThumbLauncher(DefaultConstructorMarker marker) {
            this();
        }

        private ThumbLauncher() {
        }
    }
}
