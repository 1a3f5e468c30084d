/*
 * Shows one recommendation list and loads its pages through RecommendPresenter. loadData builds
 * the adapter, reads the list type from the "type" argument written by Companion.newInstance,
 * wires load-more to loadNextPage and pull-to-refresh to a page-0 reload, then requests the
 * current page. The page field ties these paths together: refresh, filter and navigation events
 * reset it to 0, load-more increments it, and onError undoes a failed increment. showUsers uses
 * the same field to choose between replacing and appending. For list type 3 the fragment also
 * pauses, resumes or releases VideoPlayerManager as its visibility and lifecycle change, and it
 * keeps the player muted.
 */
package app.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.LocationHelper;
import app.event.BlockEvent;
import app.event.FilterFinishEvent;
import app.event.IndexEvent;
import app.event.UserNavigationClickEvent;
import app.ui.binding.SwipeListBinding2;
import app.ui2.AppUtilsKt;
import app.video.VideoPlayerManager;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.home.user.UserActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

public final class RecommendFragment extends BaseFragment<RecommendView, RecommendPresenter, SwipeListBinding2> implements RecommendView, RecommendAdapter.OnUserClickListener {
    public static final Companion Companion = new Companion(null);
    private RecommendAdapter adapter;
    /**
     * Zero-based page last requested. When it is 0, the next showUsers replaces the list instead
     * of appending to it.
     */
    private int page;
    /**
     * Passed to every loadList call and compared with 3 to decide video handling.
     */
    private int listType = 1;

    /**
     * Row clicks from the adapter start UserActivity for the clicked user; the view argument is
     * not used.
     */
    @Override
    public void onUserClick(User user, View view) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(view, "view");
        UserActivity.companion.start(this.getContext(), user);
    }

    @Override
    protected SwipeListBinding2 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // With attachToParent set to false, the container only supplies layout params and the root
        // view is added by the fragment machinery.
        SwipeListBinding2 binding = SwipeListBinding2.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Page 0 scrolls to the top, replaces the data and replays the layout animation; any later
     * page appends. An empty result calls loadMoreEnd(false), which also covers an empty first
     * page after a refresh or filter change. A non-empty result calls loadMoreComplete so the
     * footer can trigger the next page. A null list skips all of this, but the refresh spinner is
     * still stopped.
     */
    @Override
    public void showUsers(List<? extends User> users) {
        SwipeRefreshLayout refreshLayout = null;

        if (users != null) {
            if (page == 0) {
                SwipeListBinding2 binding = this.getBinding();
                if (binding != null) {
                    RecyclerView recyclerView = binding.list;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }

                RecommendAdapter ad = this.adapter;
                if (ad != null) {
                    // The adapter receives its own mutable copy, because addData and remove later
                    // change that list in place.
                    ad.setNewData(CollectionsKt.toMutableList((Collection) users));
                }
                //执行动画了
                binding = this.getBinding();
                if (binding != null) {
                    ViewGroup listView = binding.list;
                    if (listView != null) {
                        listView.startLayoutAnimation();
                    }
                }
            } else {
                //判断是否是第一页。不是第一页拼加一下

                RecommendAdapter ad = this.adapter;
                if (ad != null) {
                    ad.addData((Collection) users);
                }
            }
            //判断是否到最后一页
            if (users.isEmpty()) {
                RecommendAdapter ad = this.adapter;
                if (ad != null) {
                    BaseLoadMoreModule loadMoreModule = ad.getLoadMoreModule();
                    if (loadMoreModule != null) {
                        loadMoreModule.loadMoreEnd(false);
                    }
                }
            } else {
                // 否则则为加载完成
                RecommendAdapter ad = this.adapter;
                if (ad != null) {
                    BaseLoadMoreModule loadMoreModule = ad.getLoadMoreModule();
                    if (loadMoreModule != null) {
                        loadMoreModule.loadMoreComplete();
                    }
                }
            }
        }
        //关闭刷新布局动画
        SwipeListBinding2 binding = this.getBinding();
        if (binding != null) {
            refreshLayout = binding.refreshLayout;
        }
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    public RecommendFragment() {
        super(true);
    }

    /** The Kotlin caller's companion call. */
    public static RecommendFragment newInstance(int type) {
        return Companion.newInstance(type);
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }
    //加载更多数据
    private void loadNextPage() {
        // Incremented before the request; onError decrements it if the request fails.
        page++;
        // With page 0 on screen this requests page 1. If that fails, onError sets page back to 0,
        // so the next load-more asks for page 1 again.
        RecommendPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadList(page, listType);
        }
    }

    /**
     * The adapter is created and attached before the first loadList call. The list type is read
     * first because both the adapter and every request use it.
     */
    @Override
    protected void loadData() {
        SwipeRefreshLayout refreshLayout;
        RecyclerView recyclerView;
        RecyclerView mRv;
        Bundle args = getArguments();
        // Without arguments the type becomes 0, replacing the field's initial 1.
        listType = args != null ? args.getInt("type") : 0;
        // 统一静音控制
        VideoPlayerManager.getInstance().setMuted(true);
        adapter = new RecommendAdapter(this.getContext(), listType);
        adapter.setListener(this);
        SwipeListBinding2 binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.list;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }

        binding = this.getBinding();
        if (binding != null) {
            mRv = binding.list;
        } else {
            mRv = null;
        }

        if (mRv != null) {
            mRv.setAdapter(adapter);
        }

        RecommendAdapter ad = adapter;
        if (ad != null) {
            BaseLoadMoreModule loadMoreModule = ad.getLoadMoreModule();
            if (loadMoreModule != null) {
                RecommendFragment fragment = this;
                // Load-more always goes through loadNextPage, which owns the page increment.
                loadMoreModule.setOnLoadMoreListener(() -> fragment.loadNextPage());
            }
        }
        //上刷新播放动画
        SwipeListBinding2 binding2 = this.getBinding();
        if (binding2 != null) {
            refreshLayout = binding2.refreshLayout;
        } else {
            refreshLayout = null;
        }

        if (refreshLayout != null) {
            // Shows the spinner for the initial load; showUsers, showError and onError each turn
            // it off.
            refreshLayout.setRefreshing(true);
        }

// 获取 binding 对象
        binding = this.getBinding();
        SwipeRefreshLayout refreshLayout1 = binding != null ? binding.refreshLayout : null;

// 定义刷新回调
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            /**
             * Resetting page to 0 before loading makes the resulting showUsers replace the list
             * and scroll to the top.
             */
            public final void refresh() {
                RecommendFragment.this.page = 0;
                RecommendPresenter ppp = RecommendFragment.this.getPresenter();
                if (ppp != null) {
                    ppp.loadList(RecommendFragment.this.page, RecommendFragment.this.listType);
                }
            }

            @Override
            public Object invoke() {
                this.refresh();
                return Unit.INSTANCE;
            }
        }

        // SwipeRefreshLayout accepts only an OnRefreshListener, so the Function0 action is adapted
        // here.
        SwipeRefreshLayout.OnRefreshListener wrapper = new RefreshListenerWrapper(new RefreshAction());

        if (refreshLayout1 != null) {
            refreshLayout1.setOnRefreshListener(wrapper);
        }

        //执行那一页的数据啦

        RecommendPresenter presenter = getPresenter();
        // Requests the current page, which is 0 unless a load has already advanced it.
        if (presenter != null) {
            presenter.loadList(page, listType);
        }

    }

    /**
     * A location error only stops the spinner; the list, page and load-more state stay as they
     * were.
     */
    @Override
    public void showError(LocationHelper.LocationError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SwipeListBinding2 binding = this.getBinding();
        SwipeRefreshLayout refreshLayout;
        if (binding != null) {
            refreshLayout = binding.refreshLayout;
        } else {
            refreshLayout = null;
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Finds the first row whose user id equals event.getUserId(), leaving index at -1 when none
     * match. If that user is the only row, setNewData(null) clears the list; otherwise just that
     * position is removed. For example, ids [7, 9, 4] and blocked user 9 remove position 1.
     */
    @Subscribe
    public final void onBlockEvent(BlockEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RecommendAdapter ad = this.adapter;
        if (ad != null) {
            List<User> data = ad.getData();
            Iterator<User> iterator = data.iterator();
            int index = 0;

            while(true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                User user = iterator.next();
                if (event.getUserId() == user.getId()) {
                    break;
                }
                ++index;
            }

            if (index >= 0) {
                if (data.size() == 1) {
                    ad.setNewData(null);
                    return;
                }

                ad.remove(index);
            }
        }

    }

    /**
     * Type 3 lists release the player when destroyed, and every type leaves it muted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // type为3的列表被销毁时释放播放器
        if (listType == 3) {
            VideoPlayerManager.release();
        }
        VideoPlayerManager.getInstance().setMuted(true);
    }


    /**
     * Only a failed load-more (page above 0) steps page back and marks the footer failed so it can
     * retry. A failed page-0 load leaves page and the footer untouched. The spinner stops in both
     * cases.
     */
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "error");
        super.onError(throwable);
        if (page > 0) {
            page--;
            RecommendAdapter ad = this.adapter;
            if (ad != null) {
                BaseLoadMoreModule loadMoreModule = ad.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreFail();
                }
            }
        }
        SwipeListBinding2 binding = this.getBinding();
        SwipeRefreshLayout refreshLayout;
        if (binding != null) {
            refreshLayout = binding.refreshLayout;
        } else {
            refreshLayout = null;
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Acts only once isDataLoaded() is true. It then reloads page 0, so the new result replaces
     * the list in showUsers.
     */
    @Subscribe
    public final void onFilterFinishEvent(FilterFinishEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.isDataLoaded()) {
            this.page = 0;
            RecommendPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.loadList(this.page, this.listType);
            }

        }
    }

    /**
     * For type 3 it pauses only when the player reports that it is playing. Mute is reapplied for
     * every type.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 暂停播放
        if (listType ==3 ) {
            if (VideoPlayerManager.getInstance().isPlaying()) {
                AppUtilsKt.logDebug(this, "推荐列表onPause了");
                VideoPlayerManager.pause();
            }
        }
        VideoPlayerManager.getInstance().setMuted(true);
    }

    /**
     * Marks the row whose user id equals event.getIndex() as accosted, then calls
     * notifyItemChanged so convert() rebinds it with the chat label and no dot. The lookup runs
     * inside the action handed to runOnMain, so it sees the adapter data at that moment. No match
     * leaves index at -1 and nothing changes.
     */
    @Subscribe
    public final void onSayHiEvent(IndexEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        final class MarkAccostedAction extends Lambda implements Function0 {
            MarkAccostedAction() {
                super(0);
            }

            public final void markAccosted() {
                RecommendAdapter ad = RecommendFragment.this.adapter;
                int index = -1;
                if (ad != null) {
                    List<User> data = ad.getData();
                    if (data != null) {
                        int position = 0;
                        for (User it : data) {
                            if (event.getIndex() == it.getId()) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                    }
                }

                if (index >= 0) {
                    RecommendAdapter ad1 = RecommendFragment.this.adapter;
                    List<User> list;
                    User user;
                    if (ad1 != null && (list = ad1.getData()) != null) {
                        user = list.get(index);
                    } else {
                        user = null;
                    }

                    if (user != null) {
                        user.setAccost(true);
                    }

                    RecyclerView.Adapter recyclerAdapter = RecommendFragment.this.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemChanged(index);
                    }
                }

            }

            @Override
            public Object invoke() {
                this.markAccosted();
                return Unit.INSTANCE;
            }
        }
        AppUtilsKt.runOnMain(null, new MarkAccostedAction());
    }

    /**
     * Acts only while isUserVisibleFlag() is true. The spinner is turned on here because this
     * reload does not start from a pull gesture, then page 0 is reloaded.
     */
    @Subscribe
    public final void onUserNavigationClickEvent(UserNavigationClickEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.isUserVisibleFlag()) {
            SwipeListBinding2 binding = this.getBinding();
            SwipeRefreshLayout refreshLayout;
            if (binding != null) {
                refreshLayout = binding.refreshLayout;
            } else {
                refreshLayout = null;
            }

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }

            this.page = 0;
            RecommendPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.loadList(this.page, this.listType);
            }

        }
    }

    /**
     * For type 3, becoming visible mutes and resumes playback, and becoming hidden pauses only if
     * the player is playing. Every type gets the mute call when hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (listType == 3) {
                //恢复播放
                AppUtilsKt.logDebug(this, "用户可见推荐列表了");
                // 确保静音状态一致
                VideoPlayerManager.getInstance().setMuted(true);
                // 恢复播放
                VideoPlayerManager.resume();
            }

        } else {
            // 用户看不见当前Fragment时暂停播放
            if (listType == 3) {
                // 暂停播放
                AppUtilsKt.logDebug(this, "用户看不见推荐列表了");
                if (VideoPlayerManager.getInstance().isPlaying()) {
                    AppUtilsKt.logDebug(this, "当前视频正在播放");
                    VideoPlayerManager.pause();
                }
            }
            VideoPlayerManager.getInstance().setMuted(true);
        }
    }

    public static final class Companion {
        /**
         * Stores the type under "type", the key loadData reads. A fragment built any other way
         * gets type 0.
         */
        public final RecommendFragment newInstance(int type) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            RecommendFragment fragment = new RecommendFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
