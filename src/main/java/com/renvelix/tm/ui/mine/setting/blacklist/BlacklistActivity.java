/*
 * Shows a paged list of blocked users loaded through ProfilePresenter, with pull-to-refresh,
 * load-more and an unblock dialog for each row. The page field is the shared state. initView2 asks
 * for page 0, loadNextPage raises it, RefreshAction resets it to 0, and onError lowers it after a
 * failed load-more. The presenter answers through showUsers or onError, and both of them stop the
 * refresh spinner and settle the load-more state. Unblocking sends the request and removes the row
 * from the adapter in the same call.
 */
package com.renvelix.tm.ui.mine.setting.blacklist;

import org.jetbrains.anko.Sdk27PropertiesKt;

import android.content.DialogInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.User;

import app.ui.binding.FragmentListBinding;
import app.ui.binding.FrameImageTextBinding;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import profile.ProfileContract;
import profile.ProfilePresenter;
import app.recommend.RefreshListenerWrapper;

import app.ui2.ClickUtils;

import app.dialog.SecondaryItemProvider;

/**
 * This activity shows the blacklist of a user
 */
public final class BlacklistActivity extends BaseActivity<ProfileContract, ProfilePresenter, FragmentListBinding> implements ProfileContract, BlacklistAdapter.OnRemoveListener {
    /**
     * Static entry point. start ignores a null context and opens the activity with no extras.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Holds the rows that deleteUser reads ids from by position, so it must stay in step with what
     * the list displays.
     */
    private final BlacklistAdapter adapter = new BlacklistAdapter(R.layout.item_blacklist);

    /**
     * Zero-based index of the last requested page. While it is 0, the next showUsers replaces the
     * list instead of appending to it.
     */
    private int page;

    public BlacklistActivity() {
        super(false);
    }

    /**
     * Factory methods for starting this activity
     */
    public static final class Launcher {
        private Launcher() {
        }
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        public final void start(Context context) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, BlacklistActivity.class, new Pair[0]);
            }
        }
    }

    /**
     * Callback for removing a user from the blacklist
     */
    @Override
    public void onRemove(int position) {
        // Only the positive button acts. The negative button has no listener, so it just closes
        // the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.un_block_user)
                .setNegativeButton(R.string.un_block_user_message, null)
                .setPositiveButton(R.string.hint, (dialog, which) -> {
                    deleteUser(this, position, dialog, which);
                })
                .show();
    }

    private static final void deleteUser(BlacklistActivity activity, int position, DialogInterface dialog, int which) {
        ProfilePresenter presenter = activity.getPresenter();
        if (presenter != null) {
            // Both ids are read before removeAt, because removing the row first would shift later
            // rows into this position.
            presenter.unblockUser(activity.adapter.getData().get(position).getId(), activity.adapter.getData().get(position).getTencentId());
        }
        // The row is removed locally even when there is no presenter and no request was sent.
        activity.adapter.removeAt(position);
    }

    /**
     * Initialize the view
     */
    @Override
    protected void initView2() {
        // Wires the toolbar, the list, load-more and refresh, then fires the first request. Each
        // binding access is null-checked, so a missing binding skips that step instead of
        // throwing.
        FrameImageTextBinding header;
        FrameImageTextBinding header2;
        FragmentListBinding binding = getBinding();
        TextView labelView = null;
        if (binding != null && (header2 = binding.toolbarInclude) != null) {
            labelView = header2.labelText;
        }
        if (labelView != null) {
            Sdk27PropertiesKt.setTextResource(labelView, R.string.blacklist);
        }

        FragmentListBinding binding2 = getBinding();
        ImageView imageView = null;
        if (binding2 != null && (header = binding2.toolbarInclude) != null) {
            imageView = header.iconImage;
        }
        // The back icon finishes the activity; a null view is handed to ClickUtils as is.
        ClickUtils.setOnViewClick(imageView, new FinishAction());

        FragmentListBinding binding3 = getBinding();
        RecyclerView recyclerView = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        FragmentListBinding binding4 = getBinding();
        RecyclerView recyclerView2 = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        // Remove clicks in the adapter come back to onRemove with the row position.
        adapter.setListener(this);

        adapter.getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        adapter.setEmptyView(R.layout.layout_empty_view);
        // Scrolling to the end triggers loadNextPage, which requests page + 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> BlacklistActivity.loadNextPage(this));

        FragmentListBinding binding5 = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding5 != null ? binding5.swipeRefreshLayout : null;
        if (swipeRefreshLayout != null) {
            // The spinner is turned on before the initial request. Only showUsers or onError turns
            // it off.
            swipeRefreshLayout.setRefreshing(true);
        }

        FragmentListBinding binding6 = getBinding();
        if (binding6 != null && binding6.swipeRefreshLayout != null) {
            binding6.swipeRefreshLayout.setOnRefreshListener(new RefreshListenerWrapper(new RefreshAction()));
        }

        ProfilePresenter presenter = getPresenter();
        if (presenter != null) {
            // page is still 0 here, so the first response replaces the empty list.
            presenter.loadBlacklist(page);
        }
    }

    /**
     * Advances page even when there is no presenter. onError rolls page back after a failed
     * load-more request, so the next call asks for the same page again.
     */
    private static final void loadNextPage(BlacklistActivity activity) {
        activity.page++;
        ProfilePresenter presenter = activity.getPresenter();
        if (presenter != null) {
            presenter.loadBlacklist(activity.page);
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected FragmentListBinding createBinding(LayoutInflater layoutInflater) {
        FragmentListBinding inflate = FragmentListBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        // The presenter is built here, and every call site above null-checks getPresenter.
        return new ProfilePresenter();
    }

    /**
     * Shows the error and stops the loading indicators
     */
    @Override
    public void onError(Throwable error) {
        // page is rolled back only for a failed load-more with page > 0. For example, a failed
        // request for page 3 sets page to 2, so the next scroll asks for page 3 again. A failed
        // refresh leaves page at 0.
        super.onError(error);
        if (adapter.getLoadMoreModule().isLoading() && page > 0) {
            page--;
        }
        // Marks load-more as failed even when the error came from a refresh or the initial load.
        adapter.getLoadMoreModule().loadMoreFail();
        FragmentListBinding binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefreshLayout : null;
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showUsers(List<? extends User> users) {
        // The first page replaces the list, later pages are appended
        if (this.page == 0) {
            // The list is replaced with a mutable copy, so later addData and removeAt calls do not
            // touch the caller's list.
            adapter.setNewInstance(CollectionsKt.toMutableList(users));
        } else {
            adapter.addData(users);
        }
        if (users.isEmpty()) {
            // An empty page ends load-more, so no further pages are requested until a refresh.
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        FragmentListBinding binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefreshLayout : null;
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Function0 adapter for ClickUtils. invoke finishes the activity and returns Unit.
     */
    private final class FinishAction extends Lambda implements Function0 {
        public final BlacklistActivity this$0;
        public FinishAction() {
            super(0);
            this.this$0 = BlacklistActivity.this;
        }
        public final void close() {
            this.this$0.finish();
        }

        @Override
        public Object invoke() {
            close();
            return Unit.INSTANCE;
        }
    }

    /**
     * Pull-to-refresh action run through RefreshListenerWrapper.
     */
    private final class RefreshAction extends Lambda implements Function0 {
        public final BlacklistActivity this$0;
        public RefreshAction() {
            super(0);
            this.this$0 = BlacklistActivity.this;
        }
        public final void refresh() {
            // Resetting to 0 makes the next showUsers replace the whole list instead of appending
            // to stale rows.
            this.this$0.page = 0;
            ProfilePresenter presenter = this.this$0.getPresenter();
            if (presenter != null) {
                presenter.loadBlacklist(this.this$0.page);
            }
        }

        @Override
        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }
    }
}
