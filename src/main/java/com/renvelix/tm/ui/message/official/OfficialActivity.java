/*
 * Shows a paged list of official messages with pull-to-refresh and load-more, as the view side of
 * OfficialPresenter. initView2 wires the header, the list and the refresh gesture, then requests
 * page 0. The presenter answers through showItems, openTopic or onError. The page field is the
 * state every path shares: refresh resets it to 0, load-more raises it before asking, and onError
 * steps it back when a load-more fails. A message click either asks the presenter for a topic or
 * opens a web page, depending on the message type.
 */
package com.renvelix.tm.ui.message.official;

import official.OfficialPresenter;
import official.ProfileContract;
import app.recommend.RefreshListenerWrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.RecyclerRefreshBinding3;

import app.ui2.ClickUtils;

import app.chat.DataPrefs;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.OfficialMessage;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.ui.feed.topic.TopicActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;

public final class OfficialActivity extends BaseActivity<ProfileContract, OfficialPresenter, RecyclerRefreshBinding3> implements ProfileContract, OfficialAdapter.OnOfficialClickListener {
    /**
     * One adapter lives as long as the activity; showItems either replaces or appends its data,
     * depending on page.
     */
    private final OfficialAdapter adapter = new OfficialAdapter();

    public static final OfficialActivity.Companion Companion = new OfficialActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Index of the last requested page, starting at 0. showItems reads it to choose between
     * replacing and appending, so it must be set before the matching presenter call.
     */
    private int page;

    public OfficialActivity() {
        super(false);
    }

    // Static accessors for the page counter, used by the refresh action
    public static final int access$getPage$p(OfficialActivity activity) {
        return activity.page;
    }

    public static final void access$setPage$p(OfficialActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Load-more handler. It raises page before the request, so the request and the later showItems
     * see the same number: page 1 becomes 2, and page 2 is requested.
     */
    private static final void loadNextPage(OfficialActivity activity) {
        ++activity.page;
        OfficialPresenter presenter = activity.getPresenter();
        if (presenter != null) {
            presenter.loadMessages(activity.page);
        }
    }

    @Override
    protected void initView2() {
        RecyclerRefreshBinding3 binding = this.getBinding();
        SwipeRefreshLayout refreshLayout = null;
        FrameImageTextBinding titleBar;
        TextView titleText;
        if (binding != null && (titleBar = binding.header) != null) {
            titleText = titleBar.labelText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            // The title comes from a formatted string resource with a fixed argument.
            titleText.setText(this.getString(2131952870, "星河社"));
        }

        binding = this.getBinding();
        if (binding != null) {
            titleBar = binding.header;
            if (titleBar != null) {
                ImageView backImage = titleBar.iconImage;
                if (backImage != null) {
                    // Tapping the back icon finishes the activity.
                    class FinishClickAction extends Lambda implements Function0 {
                        public final void finishActivity() {
                            OfficialActivity.this.finish();
                        }

                        @Override
                        public Object invoke() {
                            finishActivity();
                            return Unit.INSTANCE;
                        }

                        FinishClickAction() {
                            super(0);
                        }
                    }

                    Function0 finishAction = new FinishClickAction();
                    ClickUtils.setOnViewClick(backImage, finishAction);
                }
            }
        }

        binding = this.getBinding();
        RecyclerView recyclerView;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        // The listener is registered before the adapter is attached, so item clicks reach
        // onMessageClick.
        this.adapter.setListener(this);
        binding = this.getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        // Layout shown while the list is empty
        this.adapter.setEmptyView(2131559058);
        OfficialActivity activity = this;
        // When the list scrolls to its load-more footer, the adapter calls loadNextPage on this
        // activity.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage(activity));
        binding = this.getBinding();
        if (binding != null) {
            refreshLayout = binding.swipeRefresh;
        }

        if (refreshLayout != null) {
            // The spinner is shown up front because the first request below runs without a user
            // gesture; showItems or onError hides it again.
            refreshLayout.setRefreshing(true);
        }

        binding = this.getBinding();
        if (binding != null) {
            SwipeRefreshLayout swipeLayout = binding.swipeRefresh;
            if (swipeLayout != null) {
                class RefreshAction extends Lambda implements Function0 {
                    public final void resetAndReload() {
                        // Refresh sets page back to 0 before loading, so the answer in showItems
                        // replaces the list instead of appending to it.
                        OfficialActivity.access$setPage$p(OfficialActivity.this, 0);
                        OfficialPresenter presenter = OfficialActivity.this.getPresenter();
                        if (presenter != null) {
                            presenter.loadMessages(OfficialActivity.access$getPage$p(OfficialActivity.this));
                        }
                    }

                    @Override
                    public Object invoke() {
                        resetAndReload();
                        return Unit.INSTANCE;
                    }

                    RefreshAction() {
                        super(0);
                    }
                }

                Function0 refreshAction = new RefreshAction();
                swipeLayout.setOnRefreshListener(new RefreshListenerWrapper(refreshAction));
            }
        }

        OfficialPresenter presenter = this.getPresenter();
        if (presenter != null) {
            // First request, for page 0, since page still holds its default value here.
            presenter.loadMessages(this.page);
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    public void showItems(List<OfficialMessage> data) {
        RecyclerRefreshBinding3 binding;
        SwipeRefreshLayout refreshLayout;
        // Page 0 replaces the whole list, and a mutable copy of data is handed to the adapter.
        if (this.page == 0) {
            this.adapter.setNewInstance(CollectionsKt.toMutableList((Collection)data));
            if (!((Collection)data).isEmpty()) {
                // Stores the creation time of page 0's first item for the current user. Empty data
                // skips this, because get(0) would throw.
                DataPrefs.INSTANCE.putLongForUser("last.official", data.get(0).getCreateTime());
            }
        } else {
            this.adapter.addData((Collection)data);
        }

        // An empty page ends load-more. Any items mark the current load as complete, so the next
        // scroll can request another page.
        if (data.isEmpty()) {
            // No more pages: end loading with the default argument
            this.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            this.adapter.getLoadMoreModule().loadMoreComplete();
        }

        binding = this.getBinding();
        if (binding != null) {
            refreshLayout = binding.swipeRefresh;
        } else {
            refreshLayout = null;
        }

        if (refreshLayout != null) {
            // Stops the spinner whether the data came from the first load, a refresh or a
            // load-more.
            refreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected RecyclerRefreshBinding3 createBinding(LayoutInflater layoutInflater) {
        RecyclerRefreshBinding3 binding = RecyclerRefreshBinding3.inflate(layoutInflater);
        return binding;
    }

    @Override
    public void onMessageClick(OfficialMessage message) {
        // Type 0 messages carry a topic id, which must be a decimal integer string or parseInt
        // throws. The presenter loads the topic and answers through openTopic.
        if (message != null && message.getType() == 0) {
            OfficialPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.loadTopic(Integer.parseInt(message.getTopicId()));
            }
            return;
        }

        // Type 1 opens the message destination in the in-app browser, titled with the message
        // title. A null message or any other type does nothing.
        if (message != null && message.getType() == 1) {
            WebBrowserActivity.Companion.start(this, message.getTitle(), message.getDestination());
        }
    }

    @Override
    protected OfficialPresenter createPresenter() {
        return new OfficialPresenter();
    }

    @Override
    public void openTopic(Topic topic) {
        // Mask 12 leaves the last two arguments at their defaults
        TopicActivity.launcher.start(this, topic, null, true);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Only a failed load-more steps page back, so the next scroll retries the same page. If
        // page 3 fails, page returns to 2 and the next loadNextPage requests 3 again. A failed
        // page 0 stays at 0.
        if (this.page > 0 && this.adapter.getLoadMoreModule().isLoading()) {
            --this.page;
        }
        // Load-more is marked failed on every error, and the refresh spinner is stopped
        // afterwards.
        this.adapter.getLoadMoreModule().loadMoreFail();
        RecyclerRefreshBinding3 binding = this.getBinding();
        SwipeRefreshLayout refreshLayout;
        if (binding != null) {
            refreshLayout = binding.swipeRefresh;
        } else {
            refreshLayout = null;
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null context starts nothing; no extras are passed to the activity.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, OfficialActivity.class, new Pair[0]);
            }
        }
    }
}
