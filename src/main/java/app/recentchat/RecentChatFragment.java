/*
 * Shows a paged list of recently chatted users with pull-to-refresh and load-more. loadData wires
 * the RecyclerView and listeners, then asks the presenter for the page held in page, which starts
 * at 0. Refresh resets page to 0 and load-more advances it. The presenter answers through
 * showUsers or onError. showUsers replaces the list for page 0 and appends for later pages.
 * onError rolls page back after a failed load-more. A MAIN-thread event handler patches the sweet
 * value on matching rows.
 */
package app.recentchat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.FriendUser;

import app.ui.binding.SwipeListBinding;
import app.event.FlagEvent;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 最新聊过 */
public final class RecentChatFragment extends BaseFragment<RecentChatView, RecentChatPresenter, SwipeListBinding> implements RecentChatView {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled on the first getAdapter call, so binding setup and event handling all share one
     * adapter.
     */
    private final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Zero-based page index sent to the presenter; showUsers reads it to decide between replacing
     * and appending rows.
     */
    private int page;

    public RecentChatFragment() {
        super(true);
    }

    /**
     * Static accessors used by the refresh callback to reach page from the inner class.
     */
    public static final int getPage(RecentChatFragment fragment) {
        return fragment.page;
    }

    public static final void setPage(RecentChatFragment fragment, int page) {
        fragment.page = page;
    }

    private final RecentChatAdapter getAdapter() {
        return (RecentChatAdapter) adapter.getValue();
    }

    // Load-more callback: advances to the next page and requests it
    private static final void loadNextPage(RecentChatFragment recentChatFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentChatFragment, "this$0");
        // Incremented before the request. A failed request steps it back in onError, so the next
        // load-more asks for the same page again.
        recentChatFragment.page++;
        RecentChatPresenter presenter = recentChatFragment.getPresenter();
        if (presenter != null) {
            presenter.loadUsers(recentChatFragment.page);
        }
    }

    @Override
    protected SwipeListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        SwipeListBinding inflate = SwipeListBinding.inflate(layoutInflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected RecentChatPresenter createPresenter() {
        return new RecentChatPresenter();
    }

    @Override
    protected void loadData() {
        RecyclerView recyclerView2;
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerView recyclerView3;
        SwipeListBinding binding = getBinding();
        if (!(binding == null || (recyclerView3 = binding.recyclerView) == null)) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        SwipeListBinding binding2 = getBinding();
        if (!(binding2 == null || (recyclerView2 = binding2.recyclerView) == null)) {
            recyclerView2.setAdapter(getAdapter());
        }
        SwipeListBinding binding3 = getBinding();
        if (binding3 != null && (swipeRefreshLayout = binding3.swipeRefresh) != null) {
            // Refresh sets page to 0 before loading, so the answer goes through the replace branch
            // of showUsers.
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(new Function0() {
                public final void refresh() {
                    RecentChatFragment.setPage(RecentChatFragment.this, 0);
                    RecentChatPresenter presenter = RecentChatFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadUsers(RecentChatFragment.getPage(RecentChatFragment.this));
                    }
                }

                @Override
                public Object invoke() {
                    refresh();
                    return Unit.INSTANCE;
                }
            }));
        }
        // Registered before the first request, so an early load-more goes through loadNextPage.
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage(this));
        RecentChatPresenter presenter = getPresenter();
        if (presenter != null) {
            // Initial request uses the current page, which is 0 on a fresh fragment.
            presenter.loadUsers(this.page);
        }
    }

    @Override
    public void showUsers(List<FriendUser> users) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(users, "users");
        SwipeListBinding binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Page 0 discards old rows in favor of a mutable copy of the result; any later page
        // appends, so rows accumulate across load-more calls.
        if (this.page == 0) {
            getAdapter().setNewInstance(kotlin.collections.CollectionsKt.toMutableList((Collection) users));
        } else {
            getAdapter().addData((Collection) users);
        }
        // An empty page ends load-more, so no further pages are requested. A non-empty page
        // re-arms it for the next scroll.
        if (users.isEmpty()) {
            getAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            getAdapter().getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is set only when the adapter holds no rows after the update, for example
        // when page 0 returns nothing.
        if (getAdapter().getData().isEmpty()) {
            getAdapter().setEmptyView(R.layout.empty_random_user);
        }
    }

    @Override
    public void onError(Throwable th) {
        SwipeRefreshLayout swipeRefreshLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "error");
        super.onError(th);
        SwipeListBinding binding = getBinding();
        if (!(binding == null || (swipeRefreshLayout = binding.swipeRefresh) == null)) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // At page 0 nothing is rolled back. A failed first load or refresh only stops the spinner,
        // since there is no load-more in progress to mark failed.
        if (this.page > 0) {
            this.page--;
            getAdapter().getLoadMoreModule().loadMoreFail();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void sweetEvent(FlagEvent flagEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagEvent, "event");
        int index = 0;
        for (Object next : getAdapter().getData()) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow, which makes this throw instead of
            // notifying a wrong position.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            FriendUser supraUser = (FriendUser) next;
            if (flagEvent.getId() == supraUser.getId()) {
                // A flag of exactly true sets the ratio directly. A false or null flag goes
                // through updateSweet with false.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) flagEvent.getFlag(), (Object) true)) {
                    supraUser.setSweet(flagEvent.getRatio());
                } else {
                    supraUser.updateSweet(flagEvent.getRatio(), false);
                }
                getAdapter().notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Creates a fresh fragment with page 0 and no adapter yet.
         */
        public final RecentChatFragment create() {
            return new RecentChatFragment();
        }
    }
}
