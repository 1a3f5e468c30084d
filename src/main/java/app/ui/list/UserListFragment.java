/*
 * Shows a paged list of users from the message API's chatted list in a RecyclerView backed by
 * UserListAdapter. loadData attaches the adapter and a load-more listener, then fetches page 0;
 * each load-more raises page and fetches again. showItems replaces the rows when page is 0 and
 * appends otherwise, reading page at the time the response arrives. A block event removes the
 * matching user from the rows already shown.
 */
package app.ui.list;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.core.Observable;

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

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class UserListFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on first access, so loadData, every fetch and block events all work on the same
     * adapter instance.
     */
    private final Lazy<UserListAdapter> adapter = LazyKt.lazy(() -> new UserListAdapter());
    /**
     * Zero-based page index; 0 is the first page, whose result replaces the list instead of being
     * appended.
     */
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
        // The binding may be null, in which case no layout manager or adapter is set, but the
        // load-more listener and the first fetch still run.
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
        // The page is advanced before the fetch, so the response handler sees the new page number.
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> {
            this.page++;
            this.fetchUsers();
        });
        this.fetchUsers();
    }

    private final void fetchUsers() {
        Observable observable = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getChattedList$default(ApiClient.INSTANCE.getMessageApi(), this.page, 0, 2, null));
        Function1 onLoaded = new Function1<List<FriendUser>, Unit>() {
            @Override
            public Unit invoke(List<FriendUser> list) {
                UserListFragment userListFragment = UserListFragment.this;
                Intrinsics.checkNotNull(list);
                UserListFragment.updateList(userListFragment, list);
                return Unit.INSTANCE;
            }
        };
        // Load failures go to onError. A failed load-more steps the page back and is marked failed.
        observable.subscribe(item -> onLoaded.invoke(item), (Consumer<Throwable>) (throwable) -> {
            // For example, a failed request for page 2 leaves page at 1, so the next load-more
            // asks for page 2 again; a failed first page keeps page at 0 and only reaches onError.
            if (this.page > 0) {
                this.page--;
                getAdapter().getLoadMoreModule().loadMoreFail();
            }
            onError(throwable);
        });
    }

    @Subscribe
    public final void onBlockEvent(BlockEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Finds the index of the first row whose id equals the blocked user id, or -1 when none
        // matches, in which case nothing changes.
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
            if (data.size() == 1) {
                data.clear();
            } else {
                data.remove(i);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Static bridge the fetch callback uses to reach showItems.
     */
    public static final void updateList(UserListFragment this$0, List users) {
        this$0.showItems(users);
    }

    private final void showItems(List<FriendUser> users) {
        for (FriendUser fu : users) {
            fu.setWatched(true);
        }
        // Page 0 replaces the adapter data with a mutable copy of the response; any later page is
        // appended to what is already shown.
        if (page == 0) {
            getAdapter().setNewInstance(kotlin.collections.CollectionsKt.toMutableList(users));
        } else {

            getAdapter().addData(users);
        }

        // An empty page ends load-more so no further pages are requested; a non-empty one
        // completes this load so scrolling can trigger the next.
        if (users.isEmpty()) {
            getAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            getAdapter().getLoadMoreModule().loadMoreComplete();
        }

        // The empty view appears only when nothing is shown after the update, such as a first page
        // with no users.
        if (getAdapter().getData().isEmpty()) {
            getAdapter().setEmptyView(2131559058);
        }
    }
}
