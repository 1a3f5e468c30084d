package app.ui.adapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.DataPrefs;
import app.chat.UserSession;
import app.dialog.SecondaryItemProvider;
import app.event.BlockEvent;
import app.event.MessageEvent;
import app.ui.binding.RefreshListBinding3;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class UserListFragment extends BaseFragment<UserListView, UserListPresenter, RefreshListBinding3> implements UserListView {
    public static final Companion companion = new Companion(null);

    private int page;
    private final Lazy adapter;

    // Number of leading items that arrived since the list was last opened; they are marked unread.
    private int unreadCount;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserListFragment newInstance() {
            return new UserListFragment();
        }
    }

    public UserListFragment() {
        super(true);
        this.adapter = LazyKt.lazy(new AdapterCreator());
    }

    final class AdapterCreator extends Lambda<UserListAdapter> implements Function0<UserListAdapter> {
        AdapterCreator() {
            super(0);
        }

        @Override
        public final UserListAdapter invoke() {
            return new UserListAdapter(UserListFragment.this.getContext());
        }
    }

    private final UserListAdapter getAdapter() {
        return (UserListAdapter) this.adapter.getValue();
    }

    private static final void onLoadMore(UserListFragment userListFragment) {
        Intrinsics.checkNotNullParameter(userListFragment, "this$0");
        userListFragment.page++;
        UserListPresenter presenter = userListFragment.getPresenter();
        if (presenter != null) {
            presenter.loadUsers(userListFragment.page);
        }
    }

    @Override
    protected RefreshListBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RefreshListBinding3 binding = RefreshListBinding3.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter();
    }

    @Override
    public void showUsers(List<? extends User> list) {
        Intrinsics.checkNotNullParameter(list, "users");
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            User user = (User) item;
            if (index + getAdapter().getData().size() < this.unreadCount) {
                user.setUnRead(Boolean.TRUE);
            }
            index = nextIndex;
        }
        if (this.page == 0) {
            getAdapter().setNewInstance(kotlin.collections.CollectionsKt.toMutableList((Collection) list));
        } else {
            getAdapter().addData((Collection) list);
        }
        if (list.isEmpty()) {
            getAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            getAdapter().getLoadMoreModule().loadMoreComplete();
        }
        RefreshListBinding3 binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.refreshLayout : null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLazyLoad() {
        SwipeRefreshLayout swipeRefreshLayout;
        super.onLazyLoad();
        RefreshListBinding3 binding = getBinding();
        if (binding != null) {
            swipeRefreshLayout = binding.refreshLayout;
        } else {
            swipeRefreshLayout = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        UserListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadUsers(this.page);
        }
    }

    @Override
    protected void loadData() {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        SwipeRefreshLayout swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout2;
        RefreshListBinding3 binding = getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }
        RefreshListBinding3 binding2 = getBinding();
        if (binding2 != null) {
            recyclerView2 = binding2.recyclerView;
        } else {
            recyclerView2 = null;
        }
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RefreshListBinding3 binding3 = getBinding();
        if (binding3 != null) {
            recyclerView3 = binding3.recyclerView;
        } else {
            recyclerView3 = null;
        }
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(getAdapter());
        }
        getAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        getAdapter().setEmptyView(R.layout.widget_friends_empty_item);
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore(this));
        RefreshListBinding3 binding4 = getBinding();
        if (!(binding4 == null || (swipeRefreshLayout = binding4.refreshLayout) == null)) {
            swipeRefreshLayout.setRefreshing(true);
        }
        RefreshListBinding3 binding5 = getBinding();
        if (!(binding5 == null || (swipeRefreshLayout2 = binding5.refreshLayout) == null)) {
            swipeRefreshLayout2.setOnRefreshListener(new RefreshListener(() -> {
                page = 0;
                UserListPresenter refreshPresenter = getPresenter();
                if (refreshPresenter != null) {
                    refreshPresenter.loadUsers(page);
                }
                return Unit.INSTANCE;
            }));
        }
        UserListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadUsers(this.page);
        }
        UserSession session = UserSession.INSTANCE;
        User user = session.getUser();
        int browsedCount = 0;
        if (user != null) {
            Integer browsedNum = user.getBrowsedNum();
            if (browsedNum != null) {
                browsedCount = browsedNum.intValue();
            }
        }
        DataPrefs dataPrefs = DataPrefs.INSTANCE;
        this.unreadCount = browsedCount - dataPrefs.getIntForUser("last.look.num");
        User user2 = session.getUser();
        int lastLookCount = 0;
        if (user2 != null) {
            Integer browsedNum2 = user2.getBrowsedNum();
            if (browsedNum2 != null) {
                lastLookCount = browsedNum2.intValue();
            }
        }
        dataPrefs.putIntForUser("last.look.num", lastLookCount);
    }

    @Subscribe
    public final void onBlockEvent(BlockEvent blockEvent) {
        Intrinsics.checkNotNullParameter(blockEvent, "event");
        List<User> data = getAdapter().getData();
        Iterator<User> it = data.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (blockEvent.getUserId() == it.next().getId()) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            if (data.size() == 1) {
                data.clear();
            } else {
                data.remove(index);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error) {
        SwipeRefreshLayout swipeRefreshLayout;
        Intrinsics.checkNotNullParameter(error, "error");
        super.onError(error);
        if (this.page > 0) {
            this.page--;
        }
        getAdapter().getLoadMoreModule().loadMoreFail();
        RefreshListBinding3 binding = getBinding();
        if (binding == null) {
            swipeRefreshLayout = null;
        } else {
            swipeRefreshLayout = binding.refreshLayout;
        }
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "event");
        throw null;
    }
}
