/*
 * Shows a paged list of thumb reminders in a RecyclerView with pull-to-refresh and load-more.
 * loadData wires the adapter and listeners, then asks the presenter for the page held in page; the
 * presenter answers through showUsers or onError. Every path shares the page field:
 * pull-to-refresh and delete events reset it to 0, load-more increments it, and a failure steps it
 * back. showUsers reads page to decide between replacing the rows and appending to them.
 */
package app.feedlist;

import app.dialog.SecondaryItemProvider;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.Thumb;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.home.user.UserActivity;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;

import app.event.DeleteFeedEvent;

import java.util.List;

import app.ui.binding.SearchListBinding;

import kotlin.collections.CollectionsKt;

public final class FeedListFragment extends BaseFragment<FeedListView, FeedListPresenter, SearchListBinding> implements FeedListView, ThumbListAdapter.OnThumbClickListener {

    public static final Companion companion = new Companion();

    /**
     * Index of the page requested or last loaded; 0 means the first page, whose result replaces
     * the list instead of extending it.
     */
    private int                 page;
    private ThumbListAdapter  adapter;

    @Override
    protected SearchListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SearchListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void loadData() {
        // 初始化
        adapter = new ThumbListAdapter(getContext());
        final SearchListBinding binding = getBinding();
        if (binding != null) {
            // With no item animator, rows are replaced or appended without change animations.
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
        // 点击
        adapter.setListener(this);
        // loadmore
        adapter.getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        adapter.setEmptyView(R.layout.staggered_state_end);
        // Reaching the end of the list calls refresh, which moves on to the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(()-> refresh(this));

        if (binding != null) {
            // 第一次进入加载
            binding.swipeRefresh.setRefreshing(true);
            // 设定下拉刷新
            binding.swipeRefresh.setOnRefreshListener( new RefreshListener( new Function0() {

                @Override
                public Object invoke() {
                    // Pull-to-refresh restarts at page 0 so that showUsers swaps in a fresh list.
                    page = 0;
                    if (getPresenter() != null) {
                        getPresenter().loadUsers(page);
                    }
                    return Unit.INSTANCE;
                }
            }) );
        }
        if (getPresenter() != null) {
            getPresenter().loadUsers(page);
        }
    }

    /**
     * Increments before loading: at page 2 the next request asks for page 3, and onError undoes
     * the step if that request fails.
     */
    private static void refresh(FeedListFragment feedListFragment) {
        feedListFragment.page++;
        if (feedListFragment.getPresenter() != null) {
            feedListFragment.getPresenter().loadUsers(feedListFragment.page);
        }
    }

    @Override
    protected FeedListPresenter createPresenter() {
        return new FeedListPresenter();
    }

    @Subscribe
    public final void onDeleteFeedEvent(DeleteFeedEvent event) {
        // Reloading from page 0 makes showUsers replace every row, so a deleted feed drops out of
        // the list.
        page = 0;
        if (getPresenter() != null) {
            getPresenter().loadUsers(page);
        }
    }

    @Override
    public void showUsers(List<Thumb> users) {
        // Example: page 0 with 5 items installs those 5 as a new mutable list; page 1 with 5 items
        // appends them for 10 rows. An empty page ends load-more, and any other page lets it fire
        // again.
        if (page == 0) {
            adapter.setNewInstance(CollectionsKt.toMutableList(users));
        } else {
            adapter.addData(users);
        }
        if (users.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        final SearchListBinding binding = getBinding();
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Marks load-more failed so the footer leaves its loading state; page steps back so the
        // next load-more asks for the failed page again.
        if (page > 0) page--;
        adapter.getLoadMoreModule().loadMoreFail();
        final SearchListBinding binding = getBinding();
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onUserClick(View view, Thumb item) {
        // The user id is cast to int for startWithId, as the feed id is below.
        UserActivity.companion.startWithId(getContext(), (int) item.getUserId());
    }

    @Override
    public void onItemClick(View view, Thumb thumb) {
        FeedDetailActivity.Companion.launchFromUser(getContext(), (int) thumb.getFeedId());
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Factory that returns a fresh fragment whose page starts at 0.
         */
        public final FeedListFragment create() {
            return new FeedListFragment();
        }

    }

}
