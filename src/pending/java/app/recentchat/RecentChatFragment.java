package app.recentchat;

import Q6.f_2;
import Q6.g_2;
import Q6.u_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.a_2;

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
    private final f_2 adapter = g_2.a(AdapterFactory.INSTANCE);
    /**
     * Current page, 0 for the first. showUsers reads it when a response arrives, not when the
     * request was made.
     */
    private int page;

    public RecentChatFragment() {
        super(true);
    }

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
        d7.l_2.g(recentChatFragment, "this$0");
        // Incremented before the request. A failed request leaves it advanced, so the next
        // load-more asks for the page after it.
        recentChatFragment.page++;
        RecentChatPresenter presenter = recentChatFragment.getPresenter();
        if (presenter != null) {
            presenter.loadUsers(recentChatFragment.page);
        }
    }

    @Override
    protected SwipeListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        d7.l_2.g(layoutInflater, "layoutInflater");
        SwipeListBinding inflate = SwipeListBinding.inflate(layoutInflater, viewGroup, false);
        d7.l_2.f(inflate, "inflate(...)");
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
        // The binding or its views may be null, so each setup step is guarded on its own.
        if (!(binding == null || (recyclerView3 = binding.recyclerView) == null)) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        SwipeListBinding binding2 = getBinding();
        if (!(binding2 == null || (recyclerView2 = binding2.recyclerView) == null)) {
            recyclerView2.setAdapter(getAdapter());
        }
        SwipeListBinding binding3 = getBinding();
        if (binding3 != null && (swipeRefreshLayout = binding3.swipeRefresh) != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(new a_2() {
                public final void refresh() {
                    // Reset to 0 before loading so the response takes the first-page path in
                    // showUsers.
                    RecentChatFragment.setPage(RecentChatFragment.this, 0);
                    RecentChatPresenter presenter = RecentChatFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadUsers(RecentChatFragment.getPage(RecentChatFragment.this));
                    }
                }

                @Override
                public Object invoke() {
                    refresh();
                    return u_2.a;
                }
            }));
        }
        getAdapter().C().y(() -> loadNextPage(this));
        RecentChatPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadUsers(this.page);
        }
    }

    @Override
    public void showUsers(List<FriendUser> users) {
        d7.l_2.g(users, "users");
        SwipeListBinding binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            // Any response ends the refresh indicator.
            swipeRefreshLayout.setRefreshing(false);
        }
        // A later-page response that arrives after a refresh has reset page to 0 also takes this
        // first branch.
        if (this.page == 0) {
            getAdapter().b0(R6.m_2.W((Collection) users));
        } else {
            getAdapter().g((Collection) users);
        }
        // Decided by this response alone, not by the total row count.
        if (users.isEmpty()) {
            l1.f_2.s(getAdapter().C(), false, 1, null);
        } else {
            getAdapter().C().q();
        }
        // Checked on the whole list after the update, so empty_random_user is passed only when no
        // rows remain.
        if (getAdapter().getData().isEmpty()) {
            getAdapter().U(R.layout.empty_random_user);
        }
    }

    @Override
    public void onError(Throwable th) {
        SwipeRefreshLayout swipeRefreshLayout;
        d7.l_2.g(th, "error");
        super.onError(th);
        SwipeListBinding binding = getBinding();
        // Clears the refresh indicator so a failed load does not keep it spinning.
        if (!(binding == null || (swipeRefreshLayout = binding.swipeRefresh) == null)) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Delivered on the main thread, where adapter data may be changed and notified.
     */
    @E7.m_2(threadMode = ThreadMode.MAIN)
    public final void sweetEvent(FlagEvent flagEvent) {
        d7.l_2.g(flagEvent, "event");
        int index = 0;
        for (Object next : getAdapter().getData()) {
            int nextIndex = index + 1;
            if (index < 0) {
                R6.m_2.p();
            }
            FriendUser supraUser = (FriendUser) next;
            // The loop does not stop at the first match. Every row with this id is updated and
            // redrawn.
            if (flagEvent.getId() == supraUser.getId()) {
                if (d7.l_2.b((Object) flagEvent.getFlag(), (Object) true)) {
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
        public Companion(d7.g_2 marker) {
            this();
        }

        private Companion() {
        }

        public final RecentChatFragment create() {
            return new RecentChatFragment();
        }
    }
}
