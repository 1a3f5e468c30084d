/*
 * Shows one user's feed posts in a list that supports pull-to-refresh and paging. The user id and
 * title come from the "user" and "name" intent extras that Companion.start sets, and initView2
 * closes the screen when the id is not positive. Refresh and load-more both call
 * RewardPresenter.loadTasks(page, userId), and the results come back through showTasks or
 * showError. All of these share the page field: refresh sets it to 0, load-more raises it, an
 * error lowers it, and showTasks replaces the list on 0 and appends otherwise. An item's menu goes
 * from onItemCloseClick through MenuDialogCallback and MenuChoiceAction into confirmation dialogs
 * that send the feed id to the presenter, and the @Subscribe handlers update or remove rows for
 * incoming events.
 */
package com.renvelix.tm.ui.mine.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.FeedAdapter;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.feed.topic.TopicActivity;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.view.dialog.ActionSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.ToolbarRefreshListBinding;

import app.event.BlockEvent;
import app.event.CommentEvent;
import app.event.DeleteFeedEvent;
import app.event.IndexEvent;
import app.event.ThumbEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

import app.task.reward.RewardPresenter;
import app.task.reward.RewardView;

import app.chat.UserSession;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.dialog.SecondaryItemProvider;

/**
 * 用户动态列表
 */
public final class DynamicActivity extends BaseActivity<RewardView, RewardPresenter, ToolbarRefreshListBinding> implements RewardView, FeedAdapter.FeedActionListener {

    /**
     * Static entry point; use DynamicActivity.start or Companion.start so that the user id check
     * and the extras stay consistent.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built by FeedAdapterFactory on the first getFeedAdapter call; every later call returns that
     * same instance.
     */
    private final Lazy adapter;
    /**
     * Zero-based page passed to loadTasks. Refresh resets it, load-more increments it, and
     * showError steps it back by one when it is above 0.
     */
    private int page;

    public DynamicActivity() {
        super(true);
        adapter = LazyKt.lazy(new FeedAdapterFactory());
    }

    /** Companion.start for Kotlin callers, which can't reach the Companion field past the nested class of that name. */
    public static void start(Context context, Integer num, String str) {
        Companion.start(context, num, str);
    }

    private final FeedAdapter getFeedAdapter() {
        return (FeedAdapter) adapter.getValue();
    }

    /**
     * Only the positive button reaches the presenter. The int is the feed id that MenuChoiceAction
     * passes in, not a row index.
     */
    private final void showDeleteDialog(int position) {
        new MaterialDialog.Builder(this).content(R.string.reward_delete_action).positiveText(R.string.reward_delete_hint).negativeText(R.string.dialog_cancel).onPositive((iDialog, dialogAction) -> {
            onDeleteConfirmed(this, position, iDialog, dialogAction);
        }).show();
    }

    /**
     * Sends the feed id to claimReward. When getPresenter returns null, confirming does nothing.
     */
    private static final void onDeleteConfirmed(DynamicActivity dynamicActivity, int i, MaterialDialog materialDialog, DialogAction dialogAction) {
        Intrinsics.checkNotNullParameter(dynamicActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialDialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(dialogAction, "<anonymous parameter 1>");
        RewardPresenter presenter = dynamicActivity.getPresenter();
        if (presenter != null) {
            presenter.claimReward(i);
        }
    }

    /**
     * Lists the report_reason string array. Picking an entry opens a second confirmation that
     * carries the chosen text as the reason.
     */
    private final void showReportReasons(int position) {
        new MaterialDialog.Builder(this).items(R.array.report_reason)
                .itemsCallback((iDialog, view, i, charSequence) -> {
                    onReasonSelected(this, position, iDialog, view, i, charSequence);
                })
                .show();
    }

    private static final void onReasonSelected(DynamicActivity dynamicActivity, int i, MaterialDialog materialDialog, View view, int i2, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(dynamicActivity, "this$0");
        dynamicActivity.showReportDialog(charSequence.toString(), i);
    }

    /**
     * The reason and the feed id are captured by the lambda and sent only if the user confirms.
     */
    private final void showReportDialog(String str, int i) {
        new MaterialDialog.Builder(this).content(R.string.report_reason).positiveText(R.string.reward_delete_hint).negativeText(R.string.dialog_cancel).onPositive((iDialog, dialogAction) -> {
            onReportConfirmed(this, i, str, iDialog, dialogAction);
        }).show();
    }

    /**
     * Sends the feed id and the chosen reason text to submitReason. When there is no presenter,
     * confirming does nothing.
     */
    private static final void onReportConfirmed(DynamicActivity dynamicActivity, int i, String str, MaterialDialog materialDialog, DialogAction dialogAction) {
        Intrinsics.checkNotNullParameter(dynamicActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$reason");
        Intrinsics.checkNotNullParameter(materialDialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(dialogAction, "<anonymous parameter 1>");
        RewardPresenter presenter = dynamicActivity.getPresenter();
        if (presenter != null) {
            presenter.submitReason(i, str);
        }
    }

    /**
     * Static accessors for MenuChoiceAction. It lives in the same package but cannot reach this
     * class's private members.
     */
    public static final FeedAdapter getAdapter(DynamicActivity dynamicActivity) {
        return dynamicActivity.getFeedAdapter();
    }

    public static final void onDeleteClick(DynamicActivity dynamicActivity, int i) {
        dynamicActivity.showDeleteDialog(i);
    }

    public static final void onReportClick(DynamicActivity dynamicActivity, int i) {
        dynamicActivity.showReportReasons(i);
    }

    @Override
    protected ToolbarRefreshListBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ToolbarRefreshListBinding inflate = ToolbarRefreshListBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * The presenter handles list loading, deletion and reporting. getPresenter may still return
     * null, so every call site checks it.
     */
    @Override
    protected RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    /**
     * Opens the profile of the feed's author by user id.
     */
    @Override
    public void onAvatarClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        UserActivity.companion.startWithId(this, feed.getUserId());
    }

    @Override
    protected void initView2() {

        ImageView iconView;
        ToolbarRefreshListBinding binding = getBinding();
        ItemIconTextBinding itemIconTextBinding = binding != null ? binding.header : null;
        if (itemIconTextBinding != null) {
            iconView = itemIconTextBinding.icon;
        } else {
            iconView = null;
        }
        ClickUtils.setOnViewClick(iconView, new FinishOnClick());
        int uid = 0;
        ToolbarRefreshListBinding binding2 = getBinding();
        // The title comes from the "name" extra. A missing intent or extra shows an empty string.
        TextView textView = binding2 != null && (itemIconTextBinding = binding2.header) != null ? itemIconTextBinding.subtitleText : null;
        if (textView != null) {
            Intent intent = getIntent();
            String stringExtra;
            String str = "";
            if (intent != null && (stringExtra = intent.getStringExtra("name")) != null) {
                str = stringExtra;
            }
            textView.setText(str);
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            uid = intent2.getIntExtra("user", 0);
        }
        // Without a positive user id, nothing is loaded and the screen closes. The rest of the
        // setup, including the adapter, is skipped.
        if (uid <= 0) {
            finish();
            return;
        }
        ToolbarRefreshListBinding binding3 = getBinding();
        SmartRefreshLayout smartRefreshLayout;
        if (binding3 != null && (smartRefreshLayout = binding3.refreshLayout) != null) {
            // Copied to a final local so that the anonymous listener can capture it.
            final int userId = uid;
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                // Raises page before requesting, e.g. after page 0 the next request is for page 1.
                // If that request fails, showError lowers it again.
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                    DynamicActivity.this.page++;
                    RewardPresenter presenter = DynamicActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadTasks(DynamicActivity.this.page, userId);
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                    DynamicActivity.this.page = 0;
                    ToolbarRefreshListBinding binding = DynamicActivity.this.getBinding();
                    SmartRefreshLayout smartRefreshLayout2 = binding != null ? binding.refreshLayout : null;
                    if (smartRefreshLayout2 != null) {
                        smartRefreshLayout2.setEnableLoadMore(true);
                    }
                    RewardPresenter presenter = DynamicActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadTasks(DynamicActivity.this.page, userId);
                    }
                }
            });
        }
        ToolbarRefreshListBinding binding4 = getBinding();
        RecyclerView recyclerView = binding4 != null ? binding4.list : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        ToolbarRefreshListBinding binding5 = getBinding();
        RecyclerView recyclerView2 = binding5 != null ? binding5.list : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getFeedAdapter());
        }
        // Routes avatar, topic, reply and menu taps on the adapter's items back to this activity.
        getFeedAdapter().setListener(this);
        getFeedAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        getFeedAdapter().setEmptyView(R.layout.empty_list_dialog);
        // First request, for page 0, so showTasks replaces the list.
        RewardPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadTasks(this.page, uid);
        }
    }

    @Override
    public void onTopicClick(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        TopicActivity.launcher.start(this, topic, null, true);
    }

    /**
     * Offers 删除 when the feed belongs to the signed-in user and 举报 otherwise. MenuChoiceAction
     * matches these exact strings, so the labels in both places must change together. If the
     * position is out of range, get throws inside the try and no menu appears.
     */
    @Override
    public void onItemCloseClick(int i) {
        String str;
        try {
            boolean z;
            if (getFeedAdapter().getData().get(i).getUserId() == UserSession.INSTANCE.getUserId()) {
                z = true;
            } else {
                z = false;
            }
            str = z ? "删除" : "举报";
        } catch (Exception unused) {
            return;
        }
        // Single-option action sheet with an empty title and 取消 as the cancel label.
        new ActionSheetDialog(this, CollectionsKt.listOf(str), "", "取消", new MenuDialogCallback(i)).show();
    }

    @Override
    public void onReplyClick(Feed feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        FeedDetailActivity.Companion.launchFromFeed(this, feed, false);
    }

    /**
     * Supplies the lazily created adapter, bound to this activity as its context.
     */
    private final class FeedAdapterFactory extends Lambda<FeedAdapter> implements Function0<FeedAdapter> {
        FeedAdapterFactory() {
            super(0);
        }

        @Override
        public final FeedAdapter invoke() {
            return new FeedAdapter(DynamicActivity.this, 7);
        }
    }

    private final class FinishOnClick extends Lambda implements Function0 {
        FinishOnClick() {
            super(0);
        }

        public final void close() {
            DynamicActivity.this.finish();
        }

        @Override
        public Unit invoke() {
            close();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the chosen label and ignores the Integer argument. The row position is fixed when
     * the menu opens, and MenuChoiceAction looks up the feed at that index only once an option is
     * chosen.
     */
    private final class MenuDialogCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
        private final int position;

        MenuDialogCallback(int position) {
            super(2);
            this.position = position;
        }

        @Override
        public Unit invoke(Integer num, String str) {
            Intrinsics.checkNotNullParameter(str, "str");
            AppUtilsKt.runSafely(null, new MenuChoiceAction(str, DynamicActivity.this, position));
            return Unit.INSTANCE;
        }
    }

    /**
     * Iterates over a copy, so removing from the adapter leaves the loop intact. The index follows
     * the live list: after a removal it stays put, because the next row shifts into that slot. For
     * example, blocking u1 in [A(u1), B(u2), C(u1)] removes A at index 0, keeps B at index 0, then
     * removes C at index 1, leaving [B].
     */
    @Subscribe
    public final void onBlockEvent(BlockEvent blockEvent) {
        Intrinsics.checkNotNullParameter(blockEvent, "event");
        try {
            int i = 0;
            for (Feed feed : new ArrayList<>(getFeedAdapter().getData())) {
                int i2 = i + 1;
                // Guards the running index against int overflow before it is used.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (feed.getUserId() == blockEvent.getUserId()) {
                    getFeedAdapter().remove(i);
                    i2 = i;
                }
                i = i2;
            }
        } catch (Exception unused) {
        }
    }

    @Subscribe
    public final void onCommentEvent(CommentEvent commentEvent) {
        Intrinsics.checkNotNullParameter(commentEvent, "event");
        try {
            // 只读取第一条动态的 id，随后抛出的异常在下方被忽略
            Iterator<Feed> iterator = getFeedAdapter().getData().iterator();
            if (iterator.hasNext()) {
                iterator.next().getId();
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes the row whose id equals the event's feed id, using the position counted through the
     * live list. Any exception is swallowed.
     */
    @Subscribe
    public final void onDeleteEvent(DeleteFeedEvent deleteFeedEvent) {
        Intrinsics.checkNotNullParameter(deleteFeedEvent, "event");
        try {
            int i = 0;
            for (Feed feed : getFeedAdapter().getData()) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (feed.getId() == deleteFeedEvent.getFeedId()) {
                    getFeedAdapter().remove(i);
                }
                i = i2;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Compares the event's index value with each feed's user id. Every matching row is marked as
     * accosted and redrawn on its own, and unlike the other handlers this one has no try.
     */
    @Subscribe
    public final void onSayHiEvent(IndexEvent indexEvent) {
        Intrinsics.checkNotNullParameter(indexEvent, "event");
        int i = 0;
        for (Feed feed : getFeedAdapter().getData()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Feed feed2 = feed;
            if (indexEvent.getIndex() == feed2.getUserId()) {
                feed2.setAccost(true);
                getFeedAdapter().notifyItemChanged(i);
            }
            i = i2;
        }
    }

    /**
     * Delegates to the adapter, which looks up the feed by id and applies the new thumb state. Any
     * exception is swallowed.
     */
    @Subscribe
    public final void onThumbEvent(ThumbEvent thumbEvent) {
        Intrinsics.checkNotNullParameter(thumbEvent, "event");
        try {
            getFeedAdapter().updateThumbState(thumbEvent.getFeedId(), thumbEvent.getThumbed());
        } catch (Exception unused) {
        }
    }

    @Override
    public void onClaimed() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(this, R.string.reward_claim_success, 0);
        makeText.show();
        Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
    }

    /**
     * Undoes the load-more increment so the next attempt asks for the same page again, while page
     * 0 stays 0. Both indicators are stopped, with load-more marked as failed, because either
     * gesture may have started the request.
     */
    @Override
    public void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        if (this.page > 0) {
            this.page--;
        }
        onError(th);
        ToolbarRefreshListBinding binding = getBinding();
        SmartRefreshLayout smartRefreshLayout = binding != null ? binding.refreshLayout : null;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        ToolbarRefreshListBinding binding2 = getBinding();
        SmartRefreshLayout smartRefreshLayout2 = binding2 != null ? binding2.refreshLayout : null;
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.finishLoadMore(false);
        }
    }

    /**
     * Stops both indicators, then replaces the rows on page 0 or appends them. An empty page ends
     * the adapter's load-more and disables the refresh layout's load-more until onRefresh turns it
     * back on. A non-empty page marks load-more complete. For example, page 2 returning [] keeps
     * the rows from pages 0–1 and stops further paging.
     */
    @Override
    public void showTasks(List<Feed> list) {
        Intrinsics.checkNotNullParameter(list, "feeds");
        ToolbarRefreshListBinding binding = getBinding();
        SmartRefreshLayout smartRefreshLayout = binding != null ? binding.refreshLayout : null;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        ToolbarRefreshListBinding binding2 = getBinding();
        SmartRefreshLayout smartRefreshLayout2 = binding2 != null ? binding2.refreshLayout : null;
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.finishLoadMore();
        }
        if (this.page == 0) {
            getFeedAdapter().setNewData(CollectionsKt.toMutableList(list));
        } else {
            getFeedAdapter().addData(list);
        }
        if (list.isEmpty()) {
            getFeedAdapter().getLoadMoreModule().loadMoreEnd(false);
            ToolbarRefreshListBinding binding3 = getBinding();
            SmartRefreshLayout smartRefreshLayout3 = binding3 != null ? binding3.refreshLayout : null;
            if (smartRefreshLayout3 != null) {
                smartRefreshLayout3.setEnableLoadMore(false);
                return;
            }
            return;
        }
        getFeedAdapter().getLoadMoreModule().loadMoreComplete();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Launches only with a non-null context and a positive user id, and a null name becomes an
         * empty string. The "user" and "name" keys must match the ones read in initView2.
         */
        public final void start(Context context, Integer num, String str) {
            if (num != null && num.intValue() > 0 && context != null) {
                Intent intent = new Intent(context, DynamicActivity.class);
                intent.putExtra("user", num.intValue());
                if (str == null) {
                    str = "";
                }
                intent.putExtra("name", str);
                context.startActivity(intent);
            }
        }
    }
}
