/*
 * Shows one user's feed posts in a paged list and handles the actions on them. loadData reads the
 * user id from the arguments, wires the lazily built adapter into the RecyclerView and asks the
 * presenter for page 0. The presenter answers through showTasks or showError, and reaching the end
 * of the list calls onLoadMore for the next page. The page field is shared by these calls and
 * decides whether results replace or extend the list. The overflow menu leads either to a delete
 * confirmation for the user's own posts or to a report reason and confirmation for others' posts,
 * while event bus subscribers remove or update items in place.
 */
package feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.UserSession;
import app.dialog.SecondaryItemProvider;
import app.event.BlockEvent;
import app.event.CommentEvent;
import app.event.DeleteFeedEvent;
import app.event.ThumbEvent;
import app.task.reward.FeedListAdapter;
import app.task.reward.RewardPresenter;
import app.task.reward.RewardView;
import app.ui.binding.RecyclerBinding;
import toast.ToastUtils2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.feed.topic.TopicActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

public final class UserFeedFragment extends BaseFragment<RewardView, RewardPresenter, RecyclerBinding> implements RewardView, FeedListAdapter.ItemListener {

    public static final Companion companion = new Companion(null);

    /**
     * Page 0 replaces the adapter contents in showTasks, and any higher page appends to them.
     * onLoadMore advances this before each request, and showError steps it back.
     */
    private int page;

    /**
     * Id of the user whose posts are requested, sent with every loadTasks call; loadData reads it
     * from the "user" argument and falls back to 0 when there are no arguments.
     */
    private int userId;

    /**
     * Built on the first getFeedAdapter call by FeedAdapterFactory and reused afterwards, so every
     * caller shares one adapter.
     */
    private final Lazy feedAdapter = LazyKt.lazy(new FeedAdapterFactory());

    public UserFeedFragment() {
        super(true);
    }

    private final FeedListAdapter getFeedAdapter() {
        return (FeedListAdapter) feedAdapter.getValue();
    }

    /**
     * The menu holds a single entry, so the action depends only on z, captured when the menu was
     * built. True means the post's author is the signed-in user and opens the delete confirmation;
     * false opens the report reasons. Both receive the post's id.
     */
    private static final void onMoreItemClick(boolean z, UserFeedFragment userFeedFragment, Feed feed, MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        Intrinsics.checkNotNullParameter(feed, "$item");
        if (z) {
            userFeedFragment.showDeleteConfirm(feed.getId());
        } else {
            userFeedFragment.showReportMenu(feed.getId());
        }
    }

    /**
     * Example: after page 2 is shown, this requests page 3 for the same userId. If that request
     * fails, showError returns page to 2, so the next scroll to the end asks for page 3 again.
     */
    private static final void onLoadMore(UserFeedFragment userFeedFragment) {
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        userFeedFragment.page++;
        RewardPresenter presenter = userFeedFragment.getPresenter();
        if (presenter != null) {
            presenter.loadTasks(userFeedFragment.page, userFeedFragment.userId);
        }
    }

    /**
     * Shows nothing when the fragment has no context. The feed id is captured here, and the
     * presenter is called only from the positive button.
     */
    private final void showDeleteConfirm(int i) {
        Context context = getContext();
        if (context != null) {
            UserFeedFragment userFeedFragment = this;
            new MaterialDialog.Builder(context).content(2131951900).positiveText(2131951893).negativeText(2131951889).onPositive((dialog, action) -> {
                deleteFeed(userFeedFragment, i, dialog, action);
            }).show();
        }
    }

    /**
     * Passes the confirmed feed id to the presenter's claimReward. Nothing is sent if the
     * presenter is gone.
     */
    private static final void deleteFeed(UserFeedFragment userFeedFragment, int i, MaterialDialog dialog, DialogAction action) {
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(action, "<anonymous parameter 1>");
        RewardPresenter presenter = userFeedFragment.getPresenter();
        if (presenter != null) {
            presenter.claimReward(i);
        }
    }

    /**
     * Lists the reasons from an array resource. The chosen entry's text, not its position, is
     * carried forward as the report reason, together with feed id i.
     */
    private final void showReportMenu(int i) {
        Context context = getContext();
        if (context != null) {
            UserFeedFragment userFeedFragment = this;
            new MaterialDialog.Builder(context).items(2130903050).itemsCallback((dialog, view, i2, charSequence) -> {
                onReportReasonSelected(userFeedFragment, i, dialog, view, i2, charSequence);
            }).show();
        }
    }

    /**
     * Second step of reporting. The reason text and feed id are captured here and are sent only if
     * the user presses the positive button.
     */
    private final void showReportConfirm(String str, int i) {
        Context context = getContext();
        if (context != null) {
            UserFeedFragment userFeedFragment = this;
            new MaterialDialog.Builder(context).content(2131951911).positiveText(2131951893).negativeText(2131951889).onPositive((dialog, action) -> {
                reportFeed(userFeedFragment, i, str, dialog, action);
            }).show();
        }
    }

    /**
     * Sends feed id i and the reason text to submitReason. If the presenter is null, nothing is
     * sent.
     */
    private static final void reportFeed(UserFeedFragment userFeedFragment, int i, String str, MaterialDialog dialog, DialogAction action) {
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$reason");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(action, "<anonymous parameter 1>");
        RewardPresenter presenter = userFeedFragment.getPresenter();
        if (presenter != null) {
            presenter.submitReason(i, str);
        }
    }

    /**
     * Only the picked entry's text is used; it is turned into a String for the confirmation
     * dialog. The position i2 plays no part.
     */
    private static final void onReportReasonSelected(UserFeedFragment userFeedFragment, int i, MaterialDialog dialog, View view, int i2, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        userFeedFragment.showReportConfirm(charSequence.toString(), i);
    }

    /**
     * Inflates without attaching to viewGroup. The inflated layout supplies the recyclerView that
     * loadData configures.
     */
    @Override
    protected RecyclerBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RecyclerBinding inflate = RecyclerBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    /**
     * Only a failed load-more (page above 0) is rolled back and reported to the load-more module,
     * so the footer can retry the same page. A failure on page 0 leaves page at 0 and goes only to
     * onError.
     */
    @Override
    public void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        if (this.page > 0) {
            this.page--;
            getFeedAdapter().getLoadMoreModule().loadMoreFail();
        }
        onError(th);
    }

    /**
     * Shows a toast from a string resource. It is skipped when the fragment is detached.
     */
    @Override
    public void onClaimed() {
        Context context = getContext();
        if (context != null) {
            ToastUtils2.showToast(context, getString(2131952913));
        }
    }

    @Override
    public void onTopicClick(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        TopicActivity.launcher.start(getContext(), topic, null, true);
    }

    /**
     * Opens the detail screen for the tapped post from the host activity.
     */
    @Override
    public void onItemClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        FeedDetailActivity.Companion.launchFromFeed(getActivity(), feed, false);
    }

    /**
     * Relies on page still naming the request that produced this list. Page 0 replaces the
     * contents with a mutable copy, so later addData and remove calls can change it; later pages
     * are appended. An empty list ends paging, even on page 0, and any other list lets the footer
     * ask again. Example: page 2 returning 10 posts appends them and calls loadMoreComplete.
     */
    @Override
    public void showTasks(List<Feed> list) {
        Intrinsics.checkNotNullParameter(list, "feeds");
        if (this.page == 0) {
            getFeedAdapter().setNewData(CollectionsKt.toMutableList((Collection) list));
        } else {
            getFeedAdapter().addData((Collection) list);
        }
        if (list.isEmpty()) {
            getFeedAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            getFeedAdapter().getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected void loadData() {
        Bundle arguments = getArguments();
        // Missing arguments give userId 0 rather than an error.
        this.userId = arguments != null ? arguments.getInt("user") : 0;
        RecyclerBinding binding = getBinding();
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // With no item animator, removals and thumb updates from the event handlers show at
            // once.
            recyclerView.setItemAnimator(null);
        }
        RecyclerBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2 != null ? binding2.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerBinding binding3 = getBinding();
        RecyclerView recyclerView3 = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView3 != null) {
            // This is the first getFeedAdapter call on a normal start, so the adapter is created
            // here and the fragment must already have a context.
            recyclerView3.setAdapter(getFeedAdapter());
        }
        UserFeedFragment userFeedFragment = this;
        // The listener, item callbacks, footer view and empty-view layout are attached before the
        // first request. That way its answer lands in a fully set up adapter.
        getFeedAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore(userFeedFragment));
        getFeedAdapter().setListener(this);
        getFeedAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        getFeedAdapter().setEmptyView(2131559058);
        // The first request uses the current page, which is 0 on a new fragment.
        RewardPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadTasks(this.page, this.userId);
        }
    }

    /**
     * z is true only when the post's author id equals the signed-in user's id from UserSession. It
     * picks which of two string resources forms the single menu entry, and it is copied to z2 so
     * the callback sees the same value.
     */
    @Override
    public void onMoreClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "item");
        boolean z = true;
        if (feed.getUserId() != UserSession.INSTANCE.getUserId()) {
            z = false;
        }
        Context context = getContext();
        if (context != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            boolean z2 = z;
            UserFeedFragment userFeedFragment = this;
            builder.items(getString(z ? 2131951897 : 2131951909)).itemsCallback((dialog, view, i, charSequence) -> {
                onMoreItemClick(z2, userFeedFragment, feed, dialog, view, i, charSequence);
            }).show();
        }
    }

    /**
     * Removes every post by the blocked user. It loops over a snapshot because items are removed
     * from the live list. On a removal i is left unchanged, so it still points at the next item in
     * the shrunken list. Example: authors [1,2,2,1] with user 2 blocked: index 1 is removed, i
     * stays 1 and matches the second 2 there, leaving [1,1].
     */
    @Subscribe
    public final void onBlockEvent(BlockEvent blockEvent) {
        Intrinsics.checkNotNullParameter(blockEvent, "event");
        Iterable data = getFeedAdapter().getData();
        int i = 0;
        for (Object obj : CollectionsKt.toList(data)) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((Feed) obj).getUserId() == blockEvent.getUserId()) {
                getFeedAdapter().remove(i);
                i2 = i;
            }
            i = i2;
        }
    }

    @Subscribe
    public final void onCommentEvent(CommentEvent commentEvent) {
        Intrinsics.checkNotNullParameter(commentEvent, "event");
        Iterator iterator = ((Iterable) getFeedAdapter().getData()).iterator();
        if (iterator.hasNext()) {
            ((Feed) iterator.next()).getId();
            throw null;
        }
    }

    /**
     * Removes at most the first post whose id matches, then stops at once, so the live list is
     * never iterated again after it changes.
     */
    @Subscribe
    public final void onDeleteEvent(DeleteFeedEvent deleteFeedEvent) {
        Intrinsics.checkNotNullParameter(deleteFeedEvent, "event");
        Iterable data = getFeedAdapter().getData();
        int i = 0;
        for (Object obj : data) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((Feed) obj).getId() == deleteFeedEvent.getFeedId()) {
                getFeedAdapter().remove(i);
                break;
            }
            i = i2;
        }
    }

    /**
     * Any exception from updating the thumb state is caught, so the event then changes nothing and
     * the fragment keeps running.
     */
    @Subscribe
    public final void onThumbEvent(ThumbEvent thumbEvent) {
        Intrinsics.checkNotNullParameter(thumbEvent, "event");
        try {
            getFeedAdapter().updateThumbState(thumbEvent.getFeedId(), thumbEvent.getThumbed());
        } catch (Exception unused) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores userId under "user", the key loadData reads back.
         */
        public final UserFeedFragment newInstance(int userId) {
            UserFeedFragment fragment = new UserFeedFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("user", userId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Supplies the adapter for the lazy field on first use. checkNotNull throws if the fragment
     * has no context at that moment, so the first getFeedAdapter call must come while the fragment
     * is attached.
     */
    final class FeedAdapterFactory extends Lambda<FeedListAdapter> implements Function0<FeedListAdapter> {
        FeedAdapterFactory() {
            super(0);
        }

        @Override
        public final FeedListAdapter invoke() {
            Context context = UserFeedFragment.this.getContext();
            Intrinsics.checkNotNull(context);
            return new FeedListAdapter(context);
        }
    }

}
