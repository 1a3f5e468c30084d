/*
 * Shows the user's IM conversations in a paged, pull-to-refresh list and keeps that list in step
 * with EventBus events. loadData wires the views and asks the presenter for the first page. The
 * view callbacks showPagedConversations and showConversations deliver the results, and the shared
 * cursor nextIndex decides whether a result replaces the list or extends it. Update events are
 * merged into the adapter's data in place, then sorted by orderKey and deduplicated by
 * conversation ID, while delete and block events remove rows and pass the peer's ID to
 * CallBlocker. A header badge compares the user's current browse count with the last count stored
 * in DataPrefs.
 */
package app.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import call.CallBlocker;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.ui.message.chat.ChatActivity;
import com.renvelix.tm.ui.message.official.OfficialActivity;
import com.renvelix.tm.ui.mine.look.LookMeActivity;
import com.renvelix.tm.view.ContactLabelView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import app.chat.DataPrefs;
import app.chat.UserSession;

import app.ui.binding.ContactsScreenBinding;

import app.dialog.SecondaryItemProvider;

import app.event.ActionEvent;
import app.event.BlockEvent;
import app.event.ConversationUpdateEvent;
import event.FamilyChangeEvent;
import app.event.IdEvent;
import app.event.OptionalIdEvent;
import app.event.RefreshEvent;
import app.event.ShareEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import app.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/**
 * Implements ConversationView to receive page results and ConversationActionListener to receive
 * row actions; both sets of callbacks change the same adapter data.
 */
public final class ConversationListFragment extends BaseFragment<ConversationView, AudioChatBinding, ContactsScreenBinding> implements ConversationView, ConversationAdapter.ConversationActionListener {

    /**
     * Static holder for the newInstance factory.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built on first access, which happens in loadData, so the getContext() inside the lambda is
     * read once the fragment is attached rather than in the constructor, where it would still be
     * null.
     */
    private final Lazy<ConversationAdapter> adapter;
    /**
     * Set when a load-more page is requested and cleared in showPagedConversations, so further
     * end-of-list triggers are ignored until that page arrives.
     */
    private boolean loadingMore;


    /**
     * Paging cursor handed to loadPage. Zero means the next page result replaces the list, and in
     * onLoadMore it means no further page is requested; otherwise it holds the next index returned
     * with the last page. Example: the first load sends 0, the result arrives with next 20, the
     * list is replaced and the cursor becomes 20, so load-more then asks for 20 and appends.
     */
    private long nextIndex;

    /**
     * Coroutine job that onDetach cancels when it is non-null.
     */
    private Job pendingJob;

    public ConversationListFragment() {
        super(true);

        adapter = LazyKt.lazy(() -> new ConversationAdapter(getContext(), false, 2, null));
    }

    private final ConversationAdapter getConversationAdapter() {
        return (ConversationAdapter) adapter.getValue();
    }

    @NonNull
    @Override
    protected ContactsScreenBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false so the inflated root is returned, not added to the container; the
        // fragment adds it itself.
        ContactsScreenBinding inflate = ContactsScreenBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @NonNull
    @Override
    protected AudioChatBinding createPresenter() {
        return new AudioChatBinding();
    }

    /**
     * Keeps every non-group conversation and hands the result to the presenter's
     * saveNewConversations; the adapter is not touched here, and an empty filtered list is still
     * passed on.
     */
    private void handleNewConversations(List<V2TIMConversation> newConversations) {
        AppUtilsKt.logDebug(this, "new------------------------handleNewConversation -- 新增会话数量：" + newConversations.size());
        ArrayList<V2TIMConversation> userConversations = new ArrayList<>();
        for (V2TIMConversation conversation : newConversations) {
            if (conversation.getType() != V2TIMConversation.V2TIM_GROUP) {
                // 是单聊消息
                userConversations.add(conversation);
            }
        }
        AppUtilsKt.logDebug(this, "new------------------------handleNewConversation userConversations-- 处理后的新增会话数量" + userConversations.size());

        // When getPresenter returns null, the filtered conversations are dropped.
        AudioChatBinding chatPresenter = getPresenter();
        if (chatPresenter != null) {

            chatPresenter.saveNewConversations(userConversations);
        }
    }


    /**
     * Runs setup in a fixed order: the adapter, load-more and row listeners are attached before
     * the first loadPage, so the page result finds an adapter to fill. The refresh spinner is
     * switched on just before that request and switched off in showPagedConversations.
     */
    @Override
    protected void loadData() {
        ContactsScreenBinding binding = getBinding();
        if (binding != null) {
            AppBarLayout appBarLayout = binding.appBar;
            if (appBarLayout != null) {
                // Each offset change decides again whether pull-to-refresh is allowed; see
                // onAppBarOffsetChanged.
                appBarLayout.addOnOffsetChangedListener(
                        (layout, verticalOffset) -> onAppBarOffsetChanged(this, layout, verticalOffset)
                );
            }
        }

        TextView tvTitleText;
        ContactsScreenBinding binding2 = getBinding();
        if (binding2 != null) {
            tvTitleText = binding2.detailText;
        } else {
            tvTitleText = null;
        }
        if (tvTitleText != null) {
            tvTitleText.setText(getString(R.string.official_label, "拾糖乐"));
        }
        ContactsScreenBinding binding3 = getBinding();
        if (binding3 != null) {
            ContactLabelView contactLabelView = binding3.contactLabel;
            if (contactLabelView != null) {
                contactLabelView.showOfficialStyle();
            }
        }

        RecyclerView recyclerView4;
        ContactsScreenBinding binding4 = getBinding();
        if (binding4 != null) {
            recyclerView4 = binding4.recyclerView;
        } else {
            recyclerView4 = null;
        }
        if (recyclerView4 != null) {
            // The layout manager is set before the adapter; a RecyclerView without one lays out no
            // rows.
            recyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        RecyclerView recyclerView5;
        ContactsScreenBinding binding5 = getBinding();
        if (binding5 != null) {
            recyclerView5 = binding5.recyclerView;
        } else {
            recyclerView5 = null;
        }
        if (recyclerView5 != null) {
            recyclerView5.setAdapter(getConversationAdapter());
        }

        // The load-more footer view comes from SecondaryItemProvider, and reaching the end of the
        // list calls onLoadMore.
        getConversationAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        getConversationAdapter().getLoadMoreModule().setOnLoadMoreListener(
                () -> onLoadMore(this)
        );
        // Avatar, user, pin, unpin and delete actions from rows come back to this fragment through
        // the ConversationActionListener methods below.
        getConversationAdapter().setListener(this);

        SwipeRefreshLayout swipeRefreshLayout;
        ContactsScreenBinding binding6 = getBinding();
        if (binding6 != null) {
            SwipeRefreshLayout swipeRefreshLayout2 = binding6.refreshLayout;
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setOnRefreshListener(new RefreshListener(
                        () -> {
                            // Resetting the cursor to 0 makes the coming page replace the list
                            // instead of being appended; a RefreshEvent is then posted for other
                            // subscribers.
                            nextIndex = 0;
                            AppUtilsKt.logDebug(this, "刷新 -- 下一个index：" + nextIndex);
                            AudioChatBinding chatPresenter = getPresenter();
                            if (chatPresenter != null) {

                                chatPresenter.loadPage(nextIndex, false);
                            }
                            EventBus.getDefault().post(new RefreshEvent());
                            return Unit.INSTANCE;
                        }
                ));
            }
        }
        ContactsScreenBinding binding7 = getBinding();
        if (binding7 != null) {
            swipeRefreshLayout = binding7.refreshLayout;
        } else {
            swipeRefreshLayout = null;
        }
        if (swipeRefreshLayout != null) {
            // Spinner shown for the initial load; showPagedConversations turns it off when the
            // page arrives.
            swipeRefreshLayout.setRefreshing(true);
        }
        AppUtilsKt.logDebug(this, "初始化 -- 下一个index：" + nextIndex);
        AudioChatBinding chatPresenter = getPresenter();
        if (chatPresenter != null) {
            // nextIndex is still 0 on a fresh fragment, so this first page replaces the adapter's
            // data.
            chatPresenter.loadPage(nextIndex, false);
        }

        // The badge count is the current browse count minus the count stored under last.look.num,
        // with a missing user, count or stored value counting as 0. Example: 15 browses now and 12
        // stored gives 3, so the divider indicator is shown.
        User user = UserSession.INSTANCE.getUser();
        int currentBrowsed;
        if (user != null) {
            Integer viewNum = user.getBrowsedNum();
            currentBrowsed = viewNum != null ? viewNum : 0;
        } else {
            currentBrowsed = 0;
        }

        DataPrefs dataPrefs = DataPrefs.INSTANCE;
        Integer lastBrowsedNum = dataPrefs.getIntegerForUser("last.look.num");
        applyLookBadge(currentBrowsed - (lastBrowsedNum != null ? lastBrowsedNum : 0));

        ConstraintLayout cardLayout;
        ContactsScreenBinding binding8 = getBinding();
        if (binding8 != null) {
            cardLayout = binding8.cardLayout;
        } else {
            cardLayout = null;
        }
        if (cardLayout != null) {
            // Opening the browse list clears the indicator by applying 0; the stored last.look.num
            // value is not changed here.
            ClickUtils.setOnViewClick(
                    cardLayout,
                    () -> {

                        LookMeActivity.companion.start(getContext());
                        applyLookBadge(0);
                        return Unit.INSTANCE;
                    }
            );
        }

        ConstraintLayout footerLayout;

        ContactsScreenBinding binding9 = getBinding();
        if (binding9 != null) {
            footerLayout = binding9.footerLayout;
        } else {
            footerLayout = null;
        }
        if (footerLayout != null) {
            ClickUtils.setOnViewClick(
                    footerLayout,
                    () -> {
                        // The footer opens OfficialActivity.
                        OfficialActivity.Companion.start(getContext());
                        return Unit.INSTANCE;
                    }
            );
        }


    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so
     * pull-to-refresh is enabled only while the bar is fully expanded.
     */
    private static final void onAppBarOffsetChanged(
            ConversationListFragment fragment,
            AppBarLayout appBarLayout,
            int verticalOffset
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ContactsScreenBinding binding6 = fragment.getBinding();
        SwipeRefreshLayout swipeRefreshLayout2;
        if (binding6 != null) {
            swipeRefreshLayout2 = binding6.refreshLayout;
        } else {
            swipeRefreshLayout2 = null;
        }
        if (swipeRefreshLayout2 == null) {
            return;
        }
        swipeRefreshLayout2.setEnabled(verticalOffset >= 0);
    }

    /**
     * The sign of unreadCount only decides the divider indicator: above 0 it is shown, and 0 or
     * negative hides it. The title text always shows the user's total browse count, not the
     * difference, capped as 99+. Example: 120 shows 99+, 99 shows 99, and a null count shows 0.
     */
    private final void applyLookBadge(int unreadCount) {


        TextView textView;
        if (unreadCount > 0) {

            View view;
            ContactsScreenBinding binding = getBinding();
            if (binding != null) {
                view = binding.divider;
            } else {
                view = null;
            }
            if (view != null) {
                AppUtilsKt.showView(view);
            }

        } else {

            ContactsScreenBinding binding2 = getBinding();
            View view;
            if (binding2 != null) {
                view = binding2.divider;
            } else {
                view = null;
            }
            if (view != null) {
                AppUtilsKt.hideView(view);
            }

        }

        // With no user in the session, the title text is left as it was.
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            ContactsScreenBinding binding = getBinding();
            if (binding != null) {
                textView = binding.titleText;
            } else {
                textView = null;
            }
            if (textView != null) {
                String viewNumShow = "";
                Integer viewNum = user.getBrowsedNum();
                if (viewNum != null && viewNum.intValue() > 99) {
                    viewNumShow = "99+";
                } else {
                    Integer viewNum5 = user.getBrowsedNum();
                    String integer = String.valueOf(viewNum5 != null ? viewNum5.intValue() : 0);
                    viewNumShow = integer;
                }
                textView.setText(viewNumShow);
            }

        }
    }

    /**
     * Ignored while a load-more request is pending. A cursor of 0 is taken as having no next page,
     * so the footer is marked ended without a request; any other cursor sets loadingMore and asks
     * the presenter for that page.
     */
    private static final void onLoadMore(ConversationListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppUtilsKt.logDebug(fragment, "加载更多 -- 下一个index：" + fragment.nextIndex);
        if (fragment.loadingMore) {
            return;
        }
        if (fragment.nextIndex == 0) {
            fragment.getConversationAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            fragment.loadingMore = true;
            AudioChatBinding chatPresenter = fragment.getPresenter();
            if (chatPresenter != null) {

                chatPresenter.loadPage(fragment.nextIndex, false);
            }
        }
    }


    /**
     * Replace or append is decided from the cursor before it is overwritten with the new
     * nextIndex; reading it afterward would choose wrongly. Example: with the old cursor 0 and
     * next 20, the list is replaced and the cursor becomes 20; a later page with the old cursor at
     * 20 is appended.
     */
    @Override
    public void showPagedConversations(List<? extends V2TIMConversation> conversations, long nextIndex) {
        Intrinsics.checkNotNullParameter(conversations, "contacts");
        AppUtilsKt.logDebug(this, "onContactListResult -- 会话数量：" + conversations.size() + " --- 当前的next:" + this.nextIndex + "-新的next:" + nextIndex);
        // Cleared first so the next end-of-list trigger can request again.
        this.loadingMore = false;
        if (this.nextIndex == 0) {

            // A mutable copy is installed because the adapter's data list is later changed in
            // place by addData, removeAt, set and sorting.
            this.getConversationAdapter().setNewInstance(CollectionsKt.toMutableList(conversations));
        } else {

            this.getConversationAdapter().addData(conversations);
        }
        AppUtilsKt.logDebug(this, "after onContactListResult -- 添加后的列表数量：" + this.getConversationAdapter().getData().size());
        this.nextIndex = nextIndex;
        SwipeRefreshLayout swipeRefreshLayout2;
        ContactsScreenBinding binding6 = getBinding();
        if (binding6 != null) {
            swipeRefreshLayout2 = binding6.refreshLayout;
        } else {
            swipeRefreshLayout2 = null;
        }
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setRefreshing(false);
        }

        // The empty view is set only when the adapter holds no rows after this page.
        if (this.getConversationAdapter().getData().isEmpty()) {

            this.getConversationAdapter().setEmptyView(R.layout.empty_layout);
        }

        // An empty page ends load-more; a non-empty one marks the current load finished, so
        // reaching the end again can trigger the next page.
        if (conversations.isEmpty()) {
            getConversationAdapter().getLoadMoreModule().loadMoreEnd(false);
        } else {
            this.getConversationAdapter().getLoadMoreModule().loadMoreComplete();
        }

    }

    /**
     * On an empty list, the incoming conversations are installed directly. Otherwise current and
     * incoming rows are merged, sorted by orderKey from largest to smallest, and only the first
     * row per conversation ID is kept. Because the sort is stable, a duplicate keeps its
     * highest-key copy, and the existing row wins ties. Example: existing A(5) with incoming A(9)
     * and B(7) sorts to A(9), B(7), A(5) and reduces to A(9), B(7).
     */
    @Override
    public void showConversations(List<? extends V2TIMConversation> contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        AppUtilsKt.logDebug(this, "new------------------------onNewContactListResult -- 新会话数量：" + contacts.size() + " -- 当前列表数量" + getConversationAdapter().getData().size());

        Collection<V2TIMConversation> currentData = this.getConversationAdapter().getData();
        if (currentData == null || currentData.isEmpty()) {
            this.getConversationAdapter().setNewInstance(CollectionsKt.toMutableList(contacts));
        } else {
            // 1. 合并新旧数据
            List updatedData = new ArrayList();
            updatedData.addAll(getConversationAdapter().getData());
            updatedData.addAll(contacts);

            // Lists of zero or one rows are already in order.
            if (updatedData.size() > 1) {
                // 2. 排序
                CollectionsKt.sortWith(updatedData, new ListOrderKeyComparator<>());
            }
            // If anything in this step throws, updatedData keeps the merged, sorted list with its
            // duplicates.
            try {
                // 3. 去重
                HashSet ids = new HashSet();
                ArrayList uniqueCard = new ArrayList();

                for (Object item : updatedData) {
                    if (ids.add(((V2TIMConversation) item).getConversationID())) {
                        uniqueCard.add(item);
                    }
                }

                updatedData = CollectionsKt.toMutableList(uniqueCard);
            } catch (Exception e) {
            }

            // 4、更新
            this.getConversationAdapter().setList(updatedData);
        }


        AppUtilsKt.logDebug(this, "new------------------------onNewContactListResult -- 添加后的列表数量：" + " " + this.getConversationAdapter().getData().size());
    }

    @Override
    public void onAvatarClick(int position, int piId, String avatarUrl, Integer relation) {
        // The last flag is true only when relation is non-null and above 0.
        ChatActivity.launcher.launchWithId(getContext(), piId, avatarUrl, false, relation != null && relation.intValue() > 0);
    }

    @Override
    public void onUserClick(int piId) {
        UserActivity.companion.startWithId(getContext(), piId);
    }

    @Override
    public void onPin(int position, V2TIMConversation model) {
        Intrinsics.checkNotNullParameter(model, "conversation");
        // Only the IM conversation manager is asked to pin; the adapter rows are left as they are,
        // and a failure is reported by PinCallback.
        V2TIMManager.getConversationManager().pinConversation(model.getConversationID(), true, new PinCallback());
    }

    @Override
    public void onUnpin(int position, V2TIMConversation model) {
        Intrinsics.checkNotNullParameter(model, "conversation");
        // Same as onPin with the pin flag false; a failure is reported by UnpinCallback.
        V2TIMManager.getConversationManager().pinConversation(model.getConversationID(), false, new UnpinCallback());
    }

    @Override
    public void onDelete(int position, V2TIMConversation model) {
        Intrinsics.checkNotNullParameter(model, "conversation");
        Context context = getContext();
        if (context != null) {
            // Shows a confirmation dialog; the removal and the call-record clearing run only when
            // it is confirmed.
            AppUtilsKt.showRemindDialog(context, new RemindItem(
                            getString(R.string.confirm_delete_chat_record), Boolean.TRUE, null, null, null), null,

                    new Function0() {
                        @Override
                        public final Object invoke() {

                            // The size check skips the removal when position no longer falls
                            // inside the list, such as after rows were removed while the dialog
                            // was open; clearCallRecord still runs. When one row is left, it is
                            // cleared by installing a new empty list instead of using removeAt.
                            if (getConversationAdapter().getData().size() > position) {
                                int size = getConversationAdapter().getData().size();
                                if (size == 1) {
                                    getConversationAdapter().setNewInstance(new ArrayList());
                                } else {

                                    getConversationAdapter().removeAt(position);
                                }
                            }

                            CallBlocker.INSTANCE.clearCallRecord(model.getConversationID());
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Delivered on the main thread. The row search runs only after isDataLoaded and removes at
     * most the first row whose parsed user ID equals the event's. blockCallUser runs in every
     * case, even when nothing was loaded or matched.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPullBlackEvent(@NotNull BlockEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.isDataLoaded()) {

            Iterator<V2TIMConversation> iterator = this.getConversationAdapter().getData().iterator();
            int index = 0;
            int foundIndex;
            while (true) {
                if (iterator.hasNext()) {
                    if (AppUtilsKt.parsePiDanId(iterator.next().getUserID()) != event.getUserId()) {
                        ++index;
                        continue;
                    }

                    foundIndex = index;
                    break;
                }

                foundIndex = -1;
                break;
            }

            if (foundIndex >= 0) {
                this.getConversationAdapter().removeAt(foundIndex);
            }
        }

        CallBlocker.INSTANCE.blockCallUser(AppUtilsKt.formatPiDanId(event.getUserId()));
    }

    /**
     * Same search and removal as onPullBlackEvent, keyed on the event's target; blockCallUser
     * again runs whether or not a row was found.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBlackedEvent(@NotNull ShareEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.isDataLoaded()) {
            Iterator<V2TIMConversation> iterator = this.getConversationAdapter().getData().iterator();
            int index = 0;
            int foundIndex;
            while (true) {
                if (iterator.hasNext()) {
                    if (AppUtilsKt.parsePiDanId(iterator.next().getUserID()) != event.getTarget()) {
                        ++index;
                        continue;
                    }

                    foundIndex = index;
                    break;
                }

                foundIndex = -1;
                break;
            }

            if (foundIndex >= 0) {
                this.getConversationAdapter().removeAt(foundIndex);
            }
        }

        CallBlocker.INSTANCE.blockCallUser(AppUtilsKt.formatPiDanId(event.getTarget()));
    }

    /**
     * Searches without checking isDataLoaded, and blocks calls for the ID only when a matching row
     * was found and removed.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUserBanUpdateEvent(@NotNull IdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Iterator<V2TIMConversation> iterator = this.getConversationAdapter().getData().iterator();
        int index = 0;

        int foundIndex;
        while (true) {
            if (iterator.hasNext()) {
                if (AppUtilsKt.parsePiDanId(iterator.next().getUserID()) != event.getFeedId()) {
                    ++index;
                    continue;
                }

                foundIndex = index;
                break;
            }

            foundIndex = -1;
            break;
        }

        if (foundIndex >= 0) {
            this.getConversationAdapter().removeAt(foundIndex);
            CallBlocker.INSTANCE.blockCallUser(AppUtilsKt.formatPiDanId(event.getFeedId()));
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUserEvent(@NotNull ActionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only UPDATE actions recompute the badge, using the same subtraction as loadData.
        if (event.getType() == ActionEvent.ActionType.UPDATE) {
            User user = UserSession.INSTANCE.getUser();
            int currentBrowsed;
            if (user != null) {
                Integer viewNum = user.getBrowsedNum();
                currentBrowsed = viewNum != null ? viewNum : 0;
            } else {
                currentBrowsed = 0;
            }

            DataPrefs dataPrefs = DataPrefs.INSTANCE;
            Integer lastBrowsedNum = dataPrefs.getIntegerForUser("last.look.num");
            applyLookBadge(currentBrowsed - (lastBrowsedNum != null ? lastBrowsedNum : 0));
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread. The reset cursor makes
     * the reloaded page replace the list.
     */
    @Subscribe
    public final void familyChangeEvent(@NotNull FamilyChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.isDataLoaded()) {
            // Once the list is loaded, it is reloaded from index 0
            this.nextIndex = 0L;
            AudioChatBinding chatPresenter = getPresenter();
            if (chatPresenter != null) {
                chatPresenter.loadPage(nextIndex, false);
            }
        }

    }

    /**
     * Also delivered on the posting thread. An event carrying a single conversation with no last
     * message is ignored entirely, while events with several conversations are always handled. NEW
     * goes to the presenter, UPDATE merges into the adapter, and DELETE removes rows or reloads.
     */
    @Subscribe
    public final void onConversationEvent(@NotNull ConversationUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getConversations().size() != 1 || ((V2TIMConversation) event.getConversations().get(0)).getLastMessage() != null) {
            switch (event.getType()) {
                case NEW:
                    AppUtilsKt.logDebug(this, "new------------------------有新增会话了");
                    this.handleNewConversations(event.getConversations());
                    break;
                case UPDATE:
                    AppUtilsKt.logDebug(this, "update------------------------有会话更新了 -- 更新的会话数：" + event.getConversations().size() + " -- 当前列表数量：" + this.getConversationAdapter().getData().size());

                    for (V2TIMConversation updateConversation : event.getConversations()) {
                        try {
                            UserInfo usrInfo = new Gson().fromJson(updateConversation.getShowName(), UserInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A group conversation is skipped
                        if (updateConversation.getGroupID() != null) {
                            continue;
                        }

                        // Finds the first row with the same user ID; existIndex ends as -1 when
                        // none matches.
                        int existIndex = 0;
                        Iterator<V2TIMConversation> iterator = this.getConversationAdapter().getData().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                existIndex = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(iterator.next().getUserID(), updateConversation.getUserID())) {
                                break;
                            }
                            existIndex++;
                        }

                        // A matching row is replaced in place, and an unmatched update is appended
                        // before sorting. Example: updating B in [A, B, C] sets index 1, while a
                        // new D gives [A, B, C, D].
                        if (existIndex >= 0 && existIndex < this.getConversationAdapter().getData().size()) {
                            AppUtilsKt.logDebug(this, "update------------------------在已加载的列表中 --- 原先的orderKey：" + ((V2TIMConversation) this.getConversationAdapter().getData().get(existIndex)).getOrderKey() + " -- 新的orderKey：" + updateConversation.getOrderKey());
                            this.getConversationAdapter().getData().set(existIndex, updateConversation);
                        } else {
                            AppUtilsKt.logDebug(this, "update------------------------在未加载的列表中 --- 新的orderKey：" + updateConversation.getOrderKey());
                            this.getConversationAdapter().addData(updateConversation);
                        }

                        // Sorted in place on the adapter's own data list by orderKey, largest
                        // first; a single row is left as is.
                        List data = this.getConversationAdapter().getData();
                        if (data.size() > 1) {
                            CollectionsKt.sortWith(data, new DescOrderKeyComparator<>());
                        }
                        // 去重数据
                        List updatedData = this.getConversationAdapter().getData();

                        // Only the first row per conversation ID survives, which after the sort is
                        // the one with the highest orderKey. If this step throws, the sorted list
                        // is used as it stands. setList then runs once for each updated
                        // conversation.
                        try {
                            HashSet ids = new HashSet();
                            ArrayList uniqueList = new ArrayList();
                            for (Object item : (Iterable) this.getConversationAdapter().getData()) {
                                if (ids.add(((V2TIMConversation) item).getConversationID())) {
                                    uniqueList.add(item);
                                }
                            }

                            updatedData = CollectionsKt.toMutableList(uniqueList);
                        } catch (Exception e) {
                        }

                        this.getConversationAdapter().setList(updatedData);
                    }

                    AppUtilsKt.logDebug(this, "update------------------------有会话更新了 -- after update 列表数量：" + this.getConversationAdapter().getData().size());
                    break;
                case DELETE:
                    AppUtilsKt.logDebug(this, "有会话删除了");
                    // More than 10 IDs trigger a full reload from cursor 0, whose page replaces
                    // the list. Ten or fewer are removed one by one, and IDs not in the list are
                    // skipped. Example: 11 IDs reload, while 3 IDs remove up to 3 rows.
                    if (event.getConversationId().size() > 10) {
                        AppUtilsKt.logDebug(this, "删除数量大于10个，直接刷新列表");
                        this.nextIndex = 0L;
                        AudioChatBinding chatPresenter = getPresenter();
                        if (chatPresenter != null) {
                            chatPresenter.loadPage(nextIndex, false);
                        }

                    } else {
                        AppUtilsKt.logDebug(this, "删除数量小于10个，单个删除");

                        for (String conversationId : event.getConversationId()) {
                            V2TIMConversation delConversation = null;
                            // Linear search for the first row with this conversation ID.
                            for (V2TIMConversation item : this.getConversationAdapter().getData()) {
                                if (Intrinsics.areEqual(item.getConversationID(), conversationId)) {
                                    delConversation = item;
                                    break;
                                }
                            }

                            if (delConversation != null) {
                                this.getConversationAdapter().remove(delConversation);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onDeleteContactEvent(@NotNull OptionalIdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The search and removal run inside AppUtilsKt.runOnMain. A null optionalId matches no
        // row, so nothing is removed or blocked; otherwise the first row whose parsed user ID
        // equals it is removed, and calls from that ID are blocked.
        AppUtilsKt.runOnMain(null, new Function0() {
            @Override
            public final Object invoke() {
                Iterator<V2TIMConversation> iterator = getConversationAdapter().getData().iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    int piDanId = AppUtilsKt.parsePiDanId(iterator.next().getUserID());
                    Integer optionalId = event.getOptionalId();
                    if (optionalId != null && piDanId == optionalId) {
                        break;
                    }

                    ++index;
                }

                if (index >= 0) {
                    getConversationAdapter().removeAt(index);
                    CallBlocker.INSTANCE.blockCallUser(AppUtilsKt.formatPiDanId(event.getOptionalId()));
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Factory whose newInstance only calls the public no-argument constructor.
     */
    public static final class Companion {
        public final ConversationListFragment newInstance() {
            return new ConversationListFragment();
        }

        private Companion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
