package app.ui.list;

import Q6.Lazy;
import Q6.LazyKt;
import Q6.Unit;

import T7.Consumer;

import c7.Function1;

import d7.DefaultConstructorMarker;
import d7.Intrinsics;

import E7.Subscribe;

import P7.c_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.BlockEvent;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui.binding.RecyclerBinding2;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.FriendUser;

import java.util.Iterator;
import java.util.List;

import l1.f_2;

/**
 * Shows a paged list of users from getChattedList. Page 0 replaces the rows and later pages append
 * to them.
 */
public final class UserListFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * The adapter is created on the first getAdapter() call.
     */
    private final Lazy<UserListAdapter> adapter = LazyKt.lazy(() -> new UserListAdapter());
    private int page;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final UserListFragment create() {
            return new UserListFragment();
        }

    }

    public UserListFragment() {
        super(true);
    }

    private final UserListAdapter getAdapter() {
        return (UserListAdapter) this.adapter.getValue();
    }

    @Override
    protected RecyclerBinding2 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RecyclerBinding2 recyclerBinding = RecyclerBinding2.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(recyclerBinding, "inflate(...)");
        return recyclerBinding;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // The binding may be null, so each step checks it before touching the RecyclerView.
        RecyclerBinding2 recyclerBinding = (RecyclerBinding2) getBinding();
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2 = recyclerBinding != null ? recyclerBinding.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerBinding2 recyclerBinding2 = (RecyclerBinding2) getBinding();
        if (recyclerBinding2 != null) {
            recyclerView = recyclerBinding2.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(getAdapter());
        }
        // The page is incremented before fetching, so each load-more requests the following page.
        // The first request uses page 0.
        getAdapter().C().y(() -> {
            this.page++;
            this.fetchUsers();
        });
        this.fetchUsers();
    }

    private final void fetchUsers() {
        c_2 observable = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getChattedList$default(ApiClient.INSTANCE.getMessageApi(), this.page, 0, 2, null));
        Function1 onLoaded = new Function1<List<FriendUser>, Unit>() {
            @Override
            public Unit invoke(List<FriendUser> list) {
                UserListFragment userListFragment = UserListFragment.this;
                // A null list throws here instead of reaching showItems.
                Intrinsics.checkNotNull(list);
                UserListFragment.updateList(userListFragment, list);
                return Unit.INSTANCE;
            }
        };
        // Load failures go to onError. The page number stays as it was advanced.
        observable.i(item -> onLoaded.invoke(item), (Consumer<Throwable>) (throwable) -> {
            onError(throwable);
        });
    }

    @Subscribe
    public final void onBlockEvent(BlockEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Finds the index of the first row whose id matches the blocked userId, or -1 when none
        // matches.
        List<FriendUser> data = getAdapter().getData();
        Iterator<FriendUser> it = data.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (event.getUserId() == it.next().getId()) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            // Removes the matching row and refreshes the whole list. Nothing changes when the user
            // is not shown.
            if (data.size() == 1) {
                data.clear();
            } else {
                data.remove(i);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Static bridge used by the fetch callback.
     */
    public static final void updateList(UserListFragment this$0, List users) {
        this$0.showItems(users);
    }

    private final void showItems(List<FriendUser> users) {
        // Every fetched user is marked watched before display.
        for (FriendUser fu : users) {
            fu.setWatched(true);
        }
        // Page 0 replaces all rows. Any later page appends to the existing rows.
        if (page == 0) {
            getAdapter().b0(R6.m_2.W(users));
        } else {

            getAdapter().g(users);
        }

        // Whether this page came back empty decides how the load-more state is updated.
        if (users.isEmpty()) {
            f_2.s(getAdapter().C(), false, 1, null);
        } else {
            getAdapter().C().q();
        }

        // This checks all rows, not only this page, so an empty later page leaves a filled list
        // unchanged.
        if (getAdapter().getData().isEmpty()) {
            getAdapter().U(2131559058);
        }
    }
}
