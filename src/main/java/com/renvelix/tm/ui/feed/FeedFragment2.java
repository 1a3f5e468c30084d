/*
 * Shows a paged, pull-to-refresh list of feeds in a RecyclerView. The presenter fetches pages and
 * answers through showItems or onError. The list mode and the user id are read lazily from the
 * arguments that Companion writes. loadFeeds resets page to 0 and asks for the first page, while
 * the adapter's load-more callback goes through onRefresh to raise page and fetch the next one. In
 * mode 5 with no location yet, loadFeeds first asks LocationHelper and calls itself again once
 * locationInfo is set, or it shows a permission panel wired to LocationPermissionAction. EventBus
 * subscribers either edit the adapter's rows in place or reload the list.
 */
package com.renvelix.tm.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshableListScreenBinding;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.LocationInfo;
import com.renvelix.tm.entity.MyAddress;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.feed.search.TopicSearchActivity;
import com.renvelix.tm.ui.feed.topic.TopicActivity;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.dialog.ActionSheetDialog;
import com.renvelix.tm.view.dialog.ItemPickerDialog;

import app.chat.LocationHelper;
import app.chat.UserSession;

import com.afollestad.materialdialogs.MaterialDialog;

import app.event.BlockEvent;
import app.event.CommentEvent;
import app.event.DeleteFeedEvent;
import app.event.FeedNavigationClickEvent;
import app.event.IndexEvent;
import app.event.LocationPermissionEvent;
import app.event.RecommendChangedEvent;
import app.event.ThumbEvent;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils2;

import app.feed.FeedPresenter;
import app.feed.FeedView;
import app.feed.RefreshListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.dialog.SecondaryItemProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the adapter's item listener. loadData registers it as that
 * listener through setListener(this).
 */
public final class FeedFragment2 extends BaseFragment<FeedView, FeedPresenter, RefreshableListScreenBinding> implements FeedView, FeedAdapter.FeedActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until one of these sets it: the "addr" argument in mode 6, a LocationHelper
     * result, or an empty placeholder built on a location error. Every loadListPage call passes it
     * on unchanged.
     */
    private LocationInfo locationInfo;
    /**
     * Zero-based index of the last page requested. loadFeeds sets it to 0, onRefresh adds 1 before
     * asking, and onError takes 1 back after a failed load-more. showItems treats 0 as "replace
     * the list" and any other value as "append".
     */
    private int page;
    /**
     * Passed to TopicSearchActivity when the footer search entry is tapped.
     */
    private Topic topic;
    /**
     * Read lazily because arguments are set after construction. A missing bundle or key gives 0.
     */
    private final Lazy mode$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = FeedFragment2.this.getArguments();
            return Integer.valueOf(arguments != null ? arguments.getInt("mode", 0) : 0);
        }
    });
    /**
     * Same lazy read for the "user" key, again defaulting to 0. onTopicClick compares this value
     * against a topic id.
     */
    private final Lazy userId2$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = FeedFragment2.this.getArguments();
            return Integer.valueOf(arguments != null ? arguments.getInt("user", 0) : 0);
        }
    });
    /**
     * Built on first use, not as a field initializer, so that getContext() and the mode are read
     * after the fragment is attached rather than during construction.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new FeedAdapter(FeedFragment2.this.getContext(), FeedFragment2.this.getMode());
        }
    });

    public FeedFragment2() {
        super(true);
    }

    /** Gives the permission callbacks access to the view binding. */
    public static final RefreshableListScreenBinding bindingOf(FeedFragment2 fragment) {
        return fragment.getBinding();
    }

    /**
     * Looks up the feed id by position only when a reason is picked, not when the picker opens. If
     * the list changes while the dialog is up, the id comes from whatever row then sits at that
     * index.
     */
    private final void reportFeed(final int position) {
        Context context = getContext();
        if (context != null) {
            String[] stringArray = getResources().getStringArray(R.array.feed_report_reasons);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            // The untyped invoke casts the picked item to String and hands it to the typed
            // overload below.
            new ItemPickerDialog(context, ArraysKt.asList(stringArray), new Function1() {
                @Override
                public Object invoke(Object obj) {
                    invoke((String) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FeedPresenter presenter = FeedFragment2.this.getPresenter();
                    if (presenter != null) {
                        presenter.submitReport(FeedFragment2.this.getAdapter().getData().get(position).getId(), it);
                    }
                }
            }).show();
        }
    }

    private final int getUserId2() {
        return ((Number) this.userId2$delegate.getValue()).intValue();
    }

    private final FeedAdapter getAdapter() {
        return (FeedAdapter) this.adapter$delegate.getValue();
    }

    private final int getMode() {
        return ((Number) this.mode$delegate.getValue()).intValue();
    }

    /**
     * Called only by the load-more listener. Raising page before the request makes the first
     * load-more after loadFeeds ask for page 1. If that request fails, onError lowers it back to
     * 0.
     */
    private final void onRefresh() {
        this.page++;
        FeedPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadListPage(this.page, getMode(), getUserId2(), this.locationInfo);
        }
    }

    private final void showTopicSearchEntry() {
        // Only mode 0 reveals the footer and gives it a tap action. In other modes the footer is
        // left as the layout defines it.
        if (getMode() == 0) {
            RefreshableListScreenBinding binding = getBinding();
            LinearLayout linearLayout = binding != null ? binding.footer : null;
            if (linearLayout != null) {
                AppUtilsKt.showView(linearLayout);
            }
            RefreshableListScreenBinding binding2 = getBinding();
            LinearLayout linearLayout2 = binding2 != null ? binding2.footer : null;
            if (linearLayout2 != null) {
                ClickUtils.setOnClickAction(linearLayout2, new Function0() {
                    @Override
                    public final Object invoke() {
                        TopicSearchActivity.Keys companion = TopicSearchActivity.Keys;
                        Context context = getContext();
                        Topic topic = FeedFragment2.this.topic;
                        RefreshableListScreenBinding binding = getBinding();
                        // If the binding, the footer or the activity is missing, the bundle stays
                        // null and TopicSearchActivity is still started, just without it.
                        Bundle createBundle = null;
                        if (binding != null) {
                            LinearLayout footer = binding.footer;
                            if (footer != null) {
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    createBundle = ToastUtils2.createBundle(activity, footer, getString(R.string.search));
                                }
                            }
                        }
                        companion.start(context, topic, createBundle);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * Only sends the delete request to the presenter. This method never edits the list itself;
     * onDeleteEvent removes rows when a DeleteFeedEvent arrives.
     */
    private final void showDeleteConfirm(final int position) {
        Context context = getContext();
        if (context != null) {
            // As in reportFeed, the position is resolved to a feed id when the confirm button is
            // pressed.
            new MaterialDialog.Builder(context).content(R.string.tips).positiveText(R.string.confirm_delete_post).negativeText(R.string.cancel).onPositive((dialog, action) -> {
                FeedPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.requestAndPostEvent(getAdapter().getData().get(position).getId());
                }
            }).show();
        }
    }

    /**
     * Factory for fragments whose arguments match the keys the lazy fields and loadData read.
     */
    public static final class Companion {
        /**
         * Delegates to the private constructor; the marker parameter itself is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Kotlin default-argument bridge. Bit 2 of the mask means userId was left out and becomes
         * 0; obj is ignored. For example, a mask of 2 turns newInstance$default(c, 3, 99, 2, null)
         * into newInstance(3, 0).
         */
        public static FeedFragment2 newInstance$default(Companion companion, int i, int i2, int i3, Object obj) {
            if ((i3 & 2) != 0) {
                i2 = 0;
            }
            return companion.newInstance(i, i2);
        }

        /**
         * Writes both keys that getMode and getUserId2 read.
         */
        public final FeedFragment2 newInstance(int mode, int userId) {
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mode);
            bundle.putInt("user", userId);
            FeedFragment2 fragment = new FeedFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Puts no "user" key in the arguments, so getUserId2 returns 0. loadData reads "addr" only
         * when the mode is 6. For example, newInstanceWithLocation(5, info) leaves locationInfo
         * null, and mode 5 then falls back to asking LocationHelper.
         */
        public final FeedFragment2 newInstanceWithLocation(int mode, LocationInfo locationInfo) {
            Intrinsics.checkNotNullParameter(locationInfo, "locationInfo");
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mode);
            bundle.putParcelable("addr", locationInfo);
            FeedFragment2 fragment = new FeedFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected RefreshableListScreenBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RefreshableListScreenBinding inflate = RefreshableListScreenBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected FeedPresenter createPresenter() {
        return new FeedPresenter();
    }

    /**
     * Compares the feed's author with the session user to offer a single action: the delete label
     * for the user's own feed, the report label otherwise. The callback below matches the tapped
     * string against the same literals, so both places must use identical text.
     */
    @Override
    public void onItemCloseClick(final int position) {
        final boolean isOwnFeed = getAdapter().getData().get(position).getUserId() == UserSession.INSTANCE.getUserId();
        Context context = getContext();
        if (context != null) {
            new ActionSheetDialog(context, CollectionsKt.listOf(isOwnFeed ? "删除" : "举报"), "", "取消", new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke(((Number) obj).intValue(), (String) obj2);
                    return Unit.INSTANCE;
                }

                public final void invoke(int i, String str) {
                    Intrinsics.checkNotNullParameter(str, "str");
                    if (Intrinsics.areEqual(str, "举报")) {
                        FeedFragment2.this.reportFeed(position);
                    } else if (Intrinsics.areEqual(str, "删除")) {
                        FeedFragment2.this.showDeleteConfirm(position);
                    }
                }
            }).show();
        }
    }

    /**
     * Public entry point to a full reload; LocationGrantedAction calls it after permission is
     * granted.
     */
    public final void refresh() {
        loadFeeds();
    }

    @Override
    public void stopRefresh() {
        ToastUtils2.showToast(this, "举报成功");
    }

    /**
     * Does not open the topic when the mode is 3 or 4 and the "user" argument equals the topic's
     * id. For example, in mode 3 with user 42, tapping topic 42 does nothing and tapping topic 7
     * opens it. The mask 12 sets bits 2 and 3, so the two trailing parameters take their defaults
     * and the passed null and false are not used.
     */
    @Override
    public void onTopicClick(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        if ((3 != getMode() && 4 != getMode()) || getUserId2() != topic.getId()) {
            TopicActivity.TopicLauncher.start$default(TopicActivity.launcher, getContext(), topic, null, false, 12, null);
        }
    }

    @Override
    public void onAvatarClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        UserActivity.companion.startWithId(getContext(), feed.getUserId());
    }

    @Override
    public void onReplyClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        FeedDetailActivity.Companion.launchFromFeed(getActivity(), feed, false);
    }

    /**
     * With page 0, the list scrolls to the top and the adapter gets a fresh copy of the data.
     * Otherwise the batch is appended. An empty batch ends load-more, for example when page 2
     * returns nothing. Whatever the outcome, the spinner is stopped. If the adapter holds nothing
     * at all afterwards, the retry layout is set as its empty view.
     */
    @Override
    public void showItems(List<Feed> feeds) {
        Intrinsics.checkNotNullParameter(feeds, "feeds");
        if (this.page == 0) {
            RefreshableListScreenBinding binding = getBinding();
            RecyclerView recyclerView = binding != null ? binding.listView : null;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            // toMutableList gives the adapter its own list, so removeAt in the event handlers does
            // not touch the presenter's list.
            getAdapter().setNewData(CollectionsKt.toMutableList((Collection) feeds));
        } else {
            getAdapter().addData((Collection) feeds);
        }
        if (feeds.isEmpty()) {
            getAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            getAdapter().getLoadMoreModule().loadMoreComplete();
        }
        RefreshableListScreenBinding binding2 = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding2 != null ? binding2.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getAdapter().getData().isEmpty()) {
            getAdapter().setEmptyView(R.layout.layout_load_failed_retry);
        }
    }

    /**
     * Reads "addr" for mode 6 before the first load so that the first request already carries the
     * location. The list is wired up before the spinner is turned on and loadFeeds is called.
     */
    @Override
    protected void loadData() {
        if (getMode() == 6) {
            Bundle bundle = getArguments();
            this.locationInfo = bundle != null ? (LocationInfo) bundle.getParcelable("addr") : null;
        }
        RefreshableListScreenBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.listView : null;
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
        RefreshableListScreenBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2 != null ? binding2.listView : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RefreshableListScreenBinding binding3 = getBinding();
        RecyclerView recyclerView3 = binding3 != null ? binding3.listView : null;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(getAdapter());
        }
        getAdapter().setListener(this);
        getAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        // Scrolling to the end fetches the next page through onRefresh. Pulling down, set up
        // below, restarts from page 0 through loadFeeds.
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> onRefresh());
        RefreshableListScreenBinding binding4 = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding4 != null ? binding4.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        RefreshableListScreenBinding binding5 = getBinding();
        SwipeRefreshLayout swipeRefreshLayout2 = binding5 != null ? binding5.swipeRefresh : null;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(new RefreshListener(new Function0() {
                @Override
                public final Object invoke() {
                    FeedFragment2.this.loadFeeds();
                    return Unit.INSTANCE;
                }
            }));
        }
        loadFeeds();
    }

    /**
     * Has two paths. In mode 5 with no location, it asks for one and returns; each callback later
     * calls loadFeeds again once locationInfo is no longer null, which sends that call down the
     * normal path instead of looping. Every other case requests page 0, takes down the permission
     * panel if it is showing, and shows the list.
     */
    public final void loadFeeds() {
        AppUtilsKt.logDebug(this, getMode() + " -- refreshList");
        // The nearby mode needs a location before the list can be loaded.
        if (getMode() == 5 && this.locationInfo == null) {
            AppUtilsKt.logDebug(this, "locationInfo == null");
            Context context = getContext();
            if (context != null) {
                // The first callback receives an optional message and an error kind; the second
                // receives the address on success.
                LocationHelper.INSTANCE.requestLocation(context, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        String message = (String) obj;
                        LocationHelper.LocationError error = (LocationHelper.LocationError) obj2;
                        Intrinsics.checkNotNullParameter(error, "error");
                        try {
                            // Nothing is done once the fragment is detached. Exceptions in either
                            // callback are caught and dropped.
                            if (!isDetached()) {
                                AppUtilsKt.logDebug(FeedFragment2.this, "getLocation Error " + error.name());
                                SwipeRefreshLayout swipeRefreshLayout = null;
                                switch (error) {
                                    case NO_SERVICE:
                                        // An empty placeholder location makes the next loadFeeds
                                        // skip the location branch, so the list loads without a
                                        // position.
                                        locationInfo = new LocationInfo("", "", null, null, "");
                                        loadFeeds();
                                        break;
                                    case NO_PERMISSION:
                                        // Swaps the list for the permission panel and arms its
                                        // button. No reload happens until permission arrives or an
                                        // event or result triggers one.
                                        RefreshableListScreenBinding binding = getBinding();
                                        ConstraintLayout constraintLayout = binding != null ? binding.contentLayout : null;
                                        if (constraintLayout != null) {
                                            AppUtilsKt.showView(constraintLayout);
                                        }
                                        RefreshableListScreenBinding binding2 = getBinding();
                                        RecyclerView recyclerView = binding2 != null ? binding2.listView : null;
                                        if (recyclerView != null) {
                                            AppUtilsKt.hideView(recyclerView);
                                        }
                                        RefreshableListScreenBinding binding3 = getBinding();
                                        AppCommonButton appCommonButton = binding3 != null ? binding3.actionButton : null;
                                        if (appCommonButton != null) {
                                            ClickUtils.setOnClickAction(appCommonButton, new LocationPermissionAction(FeedFragment2.this));
                                        }
                                        break;
                                    default:
                                        // Without a message, this branch neither sets a location
                                        // nor reloads; only the spinner is stopped below.
                                        if (message != null) {
                                            Context currentContext = getContext();
                                            if (currentContext != null) {
                                                ToastUtils2.showToast(currentContext, message);
                                            }
                                            locationInfo = new LocationInfo("", "", null, null, "");
                                            loadFeeds();
                                        }
                                        break;
                                }
                                // Reached after every error kind, so the spinner that loadData or
                                // a pull turned on is always cleared here.
                                RefreshableListScreenBinding binding4 = getBinding();
                                if (binding4 != null) {
                                    swipeRefreshLayout = binding4.swipeRefresh;
                                }
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        } catch (Exception unused) {
                        }
                        return Unit.INSTANCE;
                    }
                }, new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        MyAddress myAddress = (MyAddress) obj;
                        Intrinsics.checkNotNullParameter(myAddress, "it");
                        try {
                            if (!isDetached()) {
                                AppUtilsKt.logDebug(FeedFragment2.this, "getLocation onSuccess");
                                // A null address from the result is stored as an empty string.
                                locationInfo = new LocationInfo(myAddress.getProvince(), myAddress.getCity(), myAddress.getLongitude(), myAddress.getLatitude(), myAddress.getAddress() != null ? myAddress.getAddress() : "");
                                FeedPresenter presenter = getPresenter();
                                if (presenter != null) {
                                    // The position is reported before the reload so the presenter
                                    // has it for the following request.
                                    presenter.reportLocation(myAddress.getLatitude(), myAddress.getLongitude(), myAddress.getProvince(), myAddress.getCity());
                                }
                                loadFeeds();
                            }
                        } catch (Exception unused) {
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Both returns skip the normal load. When there is no context, no location request
                // is made and the spinner stays as it was.
                return;
            }
            return;
        }
        try {
            AppUtilsKt.logDebug(this, getMode() + " -- getFeedList");
            // Resetting page to 0 here is what makes showItems replace the list instead of
            // appending to it.
            this.page = 0;
            FeedPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.loadListPage(this.page, getMode(), getUserId2(), this.locationInfo);
            }
            RefreshableListScreenBinding binding = getBinding();
            ConstraintLayout constraintLayout = binding != null ? binding.contentLayout : null;
            // Reverses the permission-panel state set in the NO_PERMISSION branch.
            if (constraintLayout != null && AppUtilsKt.isVisible(constraintLayout)) {
                RefreshableListScreenBinding binding2 = getBinding();
                ConstraintLayout constraintLayout2 = binding2 != null ? binding2.contentLayout : null;
                if (constraintLayout2 != null) {
                    AppUtilsKt.hideView(constraintLayout2);
                }
            }
            RefreshableListScreenBinding binding4 = getBinding();
            RecyclerView recyclerView = binding4 != null ? binding4.listView : null;
            if (recyclerView != null && !AppUtilsKt.isVisible(recyclerView)) {
                RefreshableListScreenBinding binding5 = getBinding();
                RecyclerView recyclerView2 = binding5 != null ? binding5.listView : null;
                if (recyclerView2 != null) {
                    AppUtilsKt.showView(recyclerView2);
                }
            }
            // Runs on every normal load, but it only has an effect in mode 0.
            showTopicSearchEntry();
        } catch (Exception unused) {
        }
    }

    @Subscribe
    public final void onThumbEvent(ThumbEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            getAdapter().updateThumbState(event.getFeedId(), event.getThumbed());
        } catch (Exception unused) {
        }
    }

    /**
     * Marks every row whose author id equals the event's index and redraws each such row. The
     * index check is the overflow guard that Kotlin's indexed iteration adds.
     */
    @Subscribe
    public final void onSayHiEvent(IndexEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int i = 0;
        for (Object obj : getAdapter().getData()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Feed feed = (Feed) obj;
            if (event.getIndex() == feed.getUserId()) {
                feed.setAccost(true);
                getAdapter().notifyItemChanged(i);
            }
            i = i2;
        }
    }

    /**
     * Removes rows whose feed id matches the event. Any exception from the adapter is swallowed.
     */
    @Subscribe
    public final void onDeleteEvent(DeleteFeedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            int i = 0;
            for (Object obj : getAdapter().getData()) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Feed item = (Feed) obj;
                if (item.getId() == event.getFeedId()) {
                    getAdapter().removeAt(i);
                }
                i = i2;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Walks from the end so that a removal never shifts an index still to be visited. For example,
     * with matches at 1 and 2, it removes 2 and then 1.
     */
    @Subscribe
    public final void onBlockEvent(BlockEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            List<Feed> data = getAdapter().getData();
            for (int i = data.size() - 1; i >= 0; i--) {
                Feed item = data.get(i);
                if (item.getUserId() == event.getUserId()) {
                    getAdapter().removeAt(i);
                }
            }
        } catch (Exception unused) {
        }
    }

    @Subscribe
    public final void onCommentEvent(CommentEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            Iterator iterator = getAdapter().getData().iterator();
            if (iterator.hasNext()) {
                ((Feed) iterator.next()).getId();
                // The resulting NullPointerException is swallowed below.
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Runs on the main thread and reloads only when the fragment is visible and has already loaded
     * data. This keeps hidden or never-opened fragments from fetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRecommendChangedEvent(RecommendChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppUtilsKt.runSafely(null, new Function0() {
            @Override
            public final Object invoke() {
                if (FeedFragment2.this.isFragmentVisible() && FeedFragment2.this.isDataLoaded()) {
                    FeedFragment2.this.loadFeeds();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the fragment the user can currently see turns its spinner on and reloads.
     */
    @Subscribe
    public final void onFeedNavigationClickEvent(FeedNavigationClickEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (isUserVisibleFlag()) {
            RefreshableListScreenBinding binding = getBinding();
            SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            loadFeeds();
        }
    }

    /**
     * Reloads only while the permission panel is showing and the event source is not 1.
     * LocationGrantedAction posts source 1 and calls refresh itself, so skipping it avoids loading
     * twice.
     */
    @Subscribe
    public final void onLocationPermissionEvent(LocationPermissionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            RefreshableListScreenBinding binding = getBinding();
            if (binding != null) {
                ConstraintLayout constraintLayout = binding.contentLayout;
                if (constraintLayout != null && AppUtilsKt.isVisible(constraintLayout) && event.getFrom() != 1) {
                    loadFeeds();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * -1 is Activity.RESULT_OK; only that result for request 10005 triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 10005) {
            loadFeeds();
        }
    }

    /**
     * Runs for a failed first page too. With page at 0 the counter stays 0, and both load-more and
     * the spinner are released so the user can retry.
     */
    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onError(error);
        // A failed load-more steps the page back, so the retry asks for the same page.
        if (this.page > 0 && getAdapter().getLoadMoreModule().isLoading()) {
            this.page--;
        }
        getAdapter().getLoadMoreModule().loadMoreFail();
        RefreshableListScreenBinding binding = getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
