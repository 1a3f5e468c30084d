/*
 * Binds each instant-messaging conversation into one list row. The mode is fixed when the adapter
 * is built. In normal mode, pin or unpin, delete, row taps and avatar taps go to a
 * ConversationActionListener, and swipe is enabled per user. In multi-select mode, a checkbox is
 * backed by a set of selected conversation IDs capped at 50, and each change to that set reports
 * its size through a selection callback. One-to-one rows read avatar and name from the
 * conversation's show name parsed as JSON; group rows get placeholders through BindFallback. Both
 * kinds get the last-message summary and unread badge from bindLastMessage and getMessageSummary.
 */
package app.conversation;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.model.UserInfo;
import toast.ToastUtils2;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.RoomMessage2;
import com.renvelix.tm.view.ContactLabelView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.collections.CollectionsKt;

/**
 * 会话列表适配器
 * <p>
 * 负责绘制会话列表的每一项。
 */
public final class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds no state or methods of its own.
     */
    public static final Companion Companion = new Companion(null);

    private final Context context;
    /**
     * Set once at construction. It picks between the action-wiring branch and the checkbox branch
     * in convert, and it turns swipe off for one-to-one rows.
     */
    private final boolean multiSelect;
    /**
     * Conversation IDs ticked in multi-select mode. Insertion order is kept, so
     * getSelectedConversationIds returns them in the order they were picked. Duplicates collapse,
     * so re-adding an ID leaves the count unchanged. The set outlives rebinds so recycled
     * checkboxes can be restored from it.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();

    /**
     * May stay null. Every action reads it and checks it before calling, so taps then do nothing
     * beyond closing swipe menus.
     */
    private ConversationActionListener listener;
    /**
     * Optional. It receives the new selection size after selectAll, clearSelection and every
     * checkbox change.
     */
    private Function1<? super Integer, Unit> selectionCallback;

    public ConversationAdapter(Context context, boolean multiSelect) {
        super(R.layout.item_for_conversation);
        this.context = context;
        this.multiSelect = multiSelect;
    }

    /**
     * Bit 2 of mask marks multiSelect as not given and forces it to false. For example, mask 2
     * builds a normal-mode adapter whatever flag is passed, while mask 0 keeps the flag. The
     * marker is ignored.
     */
    public ConversationAdapter(Context context, boolean multiSelect, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : multiSelect);
    }

    public final void setListener(ConversationActionListener listener) {
        this.listener = listener;
    }

    public final void setSelectionCallback(Function1<? super Integer, Unit> block) {
        selectionCallback = block;
    }

    /**
     * Delegates to the LoadMoreModule default implementation for the base adapter passed in.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseAdapter);
    }

    /**
     * Replaces the selection with the first 50 conversations in data order. With 120 items,
     * indices 0 to 49 are added, index 50 shows the limit toast, and the loop stops. With 50 or
     * fewer items no toast appears. Every row is then rebound so the checkboxes reread the set.
     */
    public final void selectAll() {
        selectedIds.clear();
        int count = getData().size();
        int maxSelectableCount = 50;
        for (int index = 0; index < count; index++) {
            if (index >= maxSelectableCount) {
                ToastUtils2.showToast(this, "每次最多选择50个会话");
                break;
            }
            selectedIds.add(((V2TIMConversation) getData().get(index)).getConversationID());
        }
        Function1<? super Integer, Unit> callback = selectionCallback;
        if (callback != null) {
            callback.invoke(selectedIds.size());
        }
        // Checkbox state is only pushed from selectedIds inside convert, so without a full rebind
        // visible rows would show the old ticks.
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, so the callback always receives 0, then rebinds every row to untick
     * the checkboxes.
     */
    public final void clearSelection() {
        selectedIds.clear();
        Function1<? super Integer, Unit> callback = selectionCallback;
        if (callback != null) {
            callback.invoke(selectedIds.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Does the mode-specific wiring first and then the type-specific content. Every view touched
     * here may still hold state from the row this holder showed before, so each branch sets its
     * views explicitly.
     */
    @Override
    protected void convert(final BaseViewHolder helper, V2TIMConversation item) {

        if (!multiSelect) {
            final ImageView ivPin = helper.getView(R.id.iv_pin);
            // A pinned row gets the pinned background tint, and its top action button becomes
            // unpin. An unpinned row gets a white background and a pin action.
            if (item.isPinned()) {
                ivPin.setImageResource(R.drawable.ic_for_conversation_pinned);
                ConstraintLayout llRoot = helper.getView(R.id.layout_content);
                llRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.conversation_item_pinned_color));


                // The reported position is the layout position minus the header count, which gives
                // the index into the data list. The swipe menu is closed after notifying, even
                // when no listener is set.
                final class UnpinAction extends Lambda implements Function0 {
                    UnpinAction() { super(0); }

                    public final void perform() {
                        ConversationAdapter.ConversationActionListener conversationActionListener = ConversationAdapter.this.listener;
                        if (conversationActionListener != null) {
                            conversationActionListener.onUnpin(helper.getLayoutPosition() - ConversationAdapter.this.getHeaderLayoutCount(), item);
                        }

                        SwipeMenuLayout swipeItem = helper.getView(R.id.swipe_item);
                        swipeItem.quickClose();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }

                // 取消置顶
                ClickUtils.setOnClickAction(helper.getView(R.id.tv_top_func), new UnpinAction());

            } else {
                ivPin.setImageResource(R.drawable.ic_for_conversation_unpinned);
                ConstraintLayout llRoot = helper.getView(R.id.layout_content);
                llRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));


                // Mirrors UnpinAction but reports onPin, using the same header-adjusted position
                // and closing the menu afterwards.
                final class PinAction extends Lambda implements Function0 {
                    PinAction() { super(0); }

                    public final void perform() {
                        ConversationAdapter.ConversationActionListener conversationActionListener = ConversationAdapter.this.listener;
                        if (conversationActionListener != null) {
                            conversationActionListener.onPin(helper.getLayoutPosition() - ConversationAdapter.this.getHeaderLayoutCount(), item);
                        }

                        SwipeMenuLayout swipeItem = helper.getView(R.id.swipe_item);
                        swipeItem.quickClose();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }

                // 置顶
                ClickUtils.setOnClickAction(helper.getView(R.id.tv_top_func), new PinAction());
            }


            // Reports the header-adjusted position for deletion. Unlike the pin actions, it leaves
            // the swipe menu as it is.
            final class DeleteAction extends Lambda implements Function0 {
                DeleteAction() { super(0); }

                public final void perform() {
                    ConversationAdapter.ConversationActionListener conversationActionListener = ConversationAdapter.this.listener;
                    if (conversationActionListener != null) {
                        conversationActionListener.onDelete(helper.getLayoutPosition() - ConversationAdapter.this.getHeaderLayoutCount(), item);
                    }
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }

            // 删除会话
            ClickUtils.setOnClickAction(helper.getView(R.id.sml_func1), new DeleteAction());

        } else {
            CheckBox checkBox = helper.getView(R.id.cb);
            AppUtilsKt.showView(checkBox);
            // The recycled checkbox still carries the listener bound to its previous row. Setting
            // the checked state with that listener attached would add or remove the old row's
            // conversation ID in selectedIds.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selectedIds.contains(item.getConversationID()));
            // The new listener captures this row's item, so later toggles change only this
            // conversation's ID.
            checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onCheckChanged(this, checkBox, item, buttonView, isChecked));

            // Tapping anywhere on the row flips the checkbox. The resulting change event runs
            // through onCheckChanged, which updates the set and may reject the tick at the limit.
            final class SelectionToggleAction extends Lambda implements Function0 {
                SelectionToggleAction() { super(0); }

                public final void perform() {
                    if (ConversationAdapter.this.selectedIds.contains(item.getConversationID())) {
                        ((CheckBox) helper.getView(R.id.cb)).setChecked(false);
                    } else {
                        ((CheckBox) helper.getView(R.id.cb)).setChecked(true);
                    }
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }

            ClickUtils.setOnViewClick(helper.getView(R.id.layout_content), new SelectionToggleAction());
        }

        // Types other than one-to-one and group get no name, avatar or summary binding here.
        switch (item.getType()) {
            case V2TIMConversation.V2TIM_C2C:
                bindUserInfo(helper, item);
                bindLastMessage(helper, item);

                if (!multiSelect) {

                    // A row tap parses the show name as UserInfo JSON to get the avatar. If
                    // parsing throws, the avatar is null but the listener is still called with the
                    // parsed user ID and the unread count.
                    final class UnreadAvatarAction extends Lambda implements Function0 {
                        UnreadAvatarAction() { super(0); }

                        public final void perform() {
                            UserInfo userInfo = null;
                            try {
                                userInfo = new com.google.gson.Gson().fromJson(item.getShowName(), UserInfo.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (ConversationAdapter.this.listener != null) {
                                ConversationAdapter.this.listener.onAvatarClick(helper.getLayoutPosition() - ConversationAdapter.this.getHeaderLayoutCount(), AppUtilsKt.parsePiDanId(item.getUserID()), userInfo == null ? null : userInfo.getAvatar(), item.getUnreadCount());
                            }
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }
                    }

                    // 会话点击
                    ClickUtils.setOnClickAction(helper.getView(R.id.layout_content), new UnreadAvatarAction());

                    // An avatar tap reports only the numeric ID parsed from the conversation's
                    // user ID.
                    final class UserClickAction extends Lambda implements Function0 {
                        UserClickAction() { super(0); }

                        public final void perform() {
                            ConversationAdapter.ConversationActionListener conversationActionListener = ConversationAdapter.this.listener;
                            if (conversationActionListener != null) {
                                conversationActionListener.onUserClick(AppUtilsKt.parsePiDanId(item.getUserID()));
                            }
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }
                    }

                    // 用户点击
                    ClickUtils.setOnClickAction(helper.getView(R.id.iv_av), new UserClickAction());
                    SwipeMenuLayout smlFunc = helper.getView(R.id.swipe_item);
                    // Swipe is turned off only for a special user who is not deletable. A special
                    // but deletable user, or any non-special user, keeps swipe on.
                    smlFunc.setSwipeEnable(!(AppUtilsKt.isSpecialUser(AppUtilsKt.parsePiDanId(item.getUserID())) && !AppUtilsKt.isDeletableUser(AppUtilsKt.parsePiDanId(item.getUserID()))));
                } else {
                    // 多选模式下，取消滑动功能
                    SwipeMenuLayout smlFunc = helper.getView(R.id.swipe_item);
                    smlFunc.setSwipeEnable(false);
                }
                break;
            case V2TIMConversation.V2TIM_GROUP:
                // Group rows are bound through BindFallback, which is passed to runSafely.
                AppUtilsKt.runSafely(null, new BindFallback(helper, this, item));
                break;
        }
    }

    /**
     * Ticking when the set already holds 50 shows the toast and unticks the box. The listener is
     * still attached, so that untick re-enters here with isChecked false. The remove finds no ID
     * and leaves the set unchanged, and the callback fires with 50. Because the only add happens
     * below 50, and selectAll stops at 50, the set cannot grow past 50.
     */
    private static void onCheckChanged(ConversationAdapter adapter, CheckBox checkBox, V2TIMConversation item, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (adapter.selectedIds.size() == 50) {
                ToastUtils2.showToast(checkBox, "每次最多选择50个会话");
                checkBox.setChecked(false);
                return;
            }
            adapter.selectedIds.add(item.getConversationID());
        } else {
            adapter.selectedIds.remove(item.getConversationID());
        }
        Function1<? super Integer, Unit> callback = adapter.selectionCallback;
        if (callback != null) {
            callback.invoke(adapter.selectedIds.size());
        }
    }

    /**
     * Fills the time, summary and unread badge. A locally revoked message shows a revoke notice
     * worded by whether it was sent by this user. A missing last message blanks both texts, so a
     * recycled row does not keep old ones.
     */
    private void bindLastMessage(BaseViewHolder helper, V2TIMConversation c) {
        V2TIMMessage message = c.getLastMessage();

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvSummary = helper.getView(R.id.tv_summary);
        if (message != null) {
            if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                tvSummary.setText(message.isSelf() ? "我撤回了一条消息" : "对方撤回了一条消息");
            } else
                tvSummary.setText(getMessageSummary(c));
            tvTime.setText(AppUtilsKt.formatDateShort(message.getTimestamp()));
        } else {
            tvTime.setText("");
            tvSummary.setText("");
        }


        // The badge is hidden at 0. Counts below 100 show as is, for example 5 shows "5", and 100
        // or more shows "99+".
        int count = c.getUnreadCount();
        helper.setVisible(R.id.tv_c_unread, count > 0);
        helper.setText(R.id.tv_c_unread, count < 100 ? String.valueOf(count) : "99+");
    }

    /**
     * The show name is treated as UserInfo JSON. Service and notice users get fixed icons;
     * everyone else has their avatar URL loaded. Any exception while parsing or reading the result
     * falls to the catch branch, which loads an empty avatar and shows the unknown-user name.
     */
    private void bindUserInfo(BaseViewHolder helper, V2TIMConversation item) {
        try {
            UserInfo userInfo = new com.google.gson.Gson().fromJson(item.getShowName(), UserInfo.class);
            if (AppUtilsKt.isServiceUser(item.getUserID())) {
                ((ImageView) helper.getView(R.id.iv_av)).setImageResource(R.drawable.ic_kf);
            } else if (AppUtilsKt.isNoticeUser(item.getUserID())) {
                ((ImageView) helper.getView(R.id.iv_av)).setImageResource(R.drawable.ic_tongzhi);
            } else
                AppUtilsKt.loadImage(
                        (ImageView) helper.getView(R.id.iv_av),
                        userInfo.getAvatar(),
                        true);
            ((TextView) helper.getView(R.id.tv_nm)).setText(userInfo.getNick());
            // The system label depends only on the user ID, so it is set the same way in both
            // branches.
            ContactLabelView labelView = helper.getView(R.id.contact_label_view);
            if (AppUtilsKt.isSystemUser(item.getUserID())) {
                labelView.showSystemStyle();
                AppUtilsKt.showView(labelView);
            } else {
                AppUtilsKt.hideView(labelView);
            }
        } catch (Exception e) {
            AppUtilsKt.loadImage(
                    (ImageView) helper.getView(R.id.iv_av),
                    "",
                    true);
            ((TextView) helper.getView(R.id.tv_nm)).setText("未知用户");
            ContactLabelView labelView = helper.getView(R.id.contact_label_view);
            if (AppUtilsKt.isSystemUser(item.getUserID())) {
                labelView.showSystemStyle();
                AppUtilsKt.showView(labelView);
            } else {
                AppUtilsKt.hideView(labelView);
            }
            AppUtilsKt.logError(this, e.getMessage());
        }
    }

    /**
     * Returns a separate list in selection order, so later selection changes do not alter what the
     * caller holds.
     */
    public final List<String> getSelectedConversationIds() {
        return CollectionsKt.toList(selectedIds);
    }

    /**
     * Builds the row's preview text from the last message. A missing message gives an empty
     * string, and element types not listed below leave the summary empty. Group conversations get
     * a sender prefix. Any pending @-mention puts a coloured tag in front.
     */
    public final CharSequence getMessageSummary(V2TIMConversation conversation) {

        V2TIMMessage v2TIMMessage = conversation.getLastMessage();
        if (v2TIMMessage == null) {
            return "";
        }

        String summary = "";
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                summary = v2TIMMessage.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                summary = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                summary = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                summary = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                summary = "[表情]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // This sent-message placeholder stays for self-sent custom messages that none of
                // the branches below relabel.
                summary = "[发送一条消息]";
                V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                if (v2TIMCustomElem != null) {
                    String stringData = "";
                    try {
                        // The decoded payload is only logged; the parse below decodes the bytes
                        // again.
                        stringData = new String(v2TIMMessage.getCustomElem().getData(), Charsets.UTF_8);
                        AppUtilsKt.logDebug(this, stringData);
                        // A malformed payload throws here and lands in the catch, which labels the
                        // message by sender side.
                        RoomMessage2 roomMessage = new com.google.gson.Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData(), Charsets.UTF_8), RoomMessage2.class);
                        // Types 0 and 1 map to the gift label, 2 and 3 to the red-packet label,
                        // and 4 to the new-member greeting. Type 5 uses the tip text, and type 10
                        // uses the outer content.
                        switch (roomMessage.getType()) {
                            case 0:
                            case 1:
                                summary = "[礼物消息]";
                                break;
                            case 2:
                            case 3:
                                summary = "[红包消息]";
                                break;
                            case 4:
                                summary = "有新人进入家族，快来欢迎";
                                break;
                            case 5:
                                RoomMessage2.Tip tip = roomMessage.getTip();
                                String tipMessage = tip != null ? tip.getMessage() : null;
                                // A missing tip, or a tip without a message, falls back to the
                                // received-message label.
                                summary = tipMessage != null ? tipMessage : "[收到一条消息]";
                                break;
                            case 10:
                                String outerContent = roomMessage.getOuterContent();
                                // If the outer content is null and the message was sent by this
                                // user, the sent placeholder is kept.
                                if (outerContent != null)
                                    summary = outerContent;
                                else if (!v2TIMMessage.isSelf())
                                    summary = "[收到一条消息]";
                                break;
                            default:
                                // The contains check is case-sensitive, so only the exact text
                                // businessID in the payload gives the audio/video label.
                                if (StringsKt.contains(new String(v2TIMMessage.getCustomElem().getData(), Charsets.UTF_8), "businessID", false))
                                    summary = "[音视频消息]";
                                else if (v2TIMMessage.isSelf()) {
                                } else
                                    summary = "[收到一条消息]";
                                break;
                        }
                    } catch (Exception e) {
                        if (v2TIMMessage.isSelf()) {
                        } else
                            summary = "[收到一条消息]";
                    }
                } else {
                    if (!v2TIMMessage.isSelf())
                        summary = "[收到一条消息]";
                }
                break;
            // With no group change entries, the first member change decides the text. A mute time
            // of 7200 gives 2 hours through integer division, and 1800 gives 0 hours. An empty
            // member list leaves the mute time at 0 and shows the unmuted text.
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                V2TIMGroupTipsElem groupTips = v2TIMMessage.getGroupTipsElem();
                if (groupTips.getGroupChangeInfoList().isEmpty()) {
                    String tips = "系统提示:";
                    long muteTime = 0;
                    V2TIMGroupMemberChangeInfo info = CollectionsKt.firstOrNull(groupTips.getMemberChangeInfoList());
                    if (info != null)
                        muteTime = info.getMuteTime();
                    if (muteTime > 0L)
                        tips += "家族已被禁言" + muteTime / 3600 + "小时";
                    else
                        tips += "家族已解除禁言";
                    summary = tips;
                } else
                    summary = "系统提示:家族资料状态更改";
                break;
        }

        // Self-sent messages use the first-person prefix. Otherwise the nick comes from the
        // message's nickname parsed as UserInfo JSON, and a parse failure leaves the sender name
        // blank. A blank sender adds no prefix, giving for example "nick : [图片]".
        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
            String senderName = "";
            if (v2TIMMessage.isSelf()) {
                senderName = "我";
            } else {
                try {
                    senderName = new com.google.gson.Gson().fromJson(v2TIMMessage.getNickName(), UserInfo.class).getNick();
                } catch (Exception e) {
                    // the nickname is not valid member JSON; no sender prefix is shown
                }
            }
            if (!StringsKt.isBlank(senderName))
                summary = senderName + " : " + summary;
        }

        // A non-empty at-info list prepends the coloured tag as a spannable. The method returns
        // CharSequence so the text view keeps that span.
        CharSequence atStr = "[有人@我] ";
        List<V2TIMGroupAtInfo> groupAtInfos = conversation.getGroupAtInfoList();
        final CharSequence dealMessageSummary;
        if (groupAtInfos != null && !groupAtInfos.isEmpty()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString atStrSpannableString = new SpannableString(atStr);
            // The span covers only the tag's own length, so the summary appended after it keeps
            // the default colour.
            atStrSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA20E")), 0, atStrSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(atStrSpannableString);
            ssb.append(summary);
            dealMessageSummary = ssb;
        } else
            dealMessageSummary = summary;
        return dealMessageSummary;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Positions passed here are data indices with the header count already subtracted.
     * onAvatarClick is called for taps on the whole one-to-one row, and onUserClick for taps on
     * the avatar view.
     */
    public interface ConversationActionListener {
        void onPin(int position, V2TIMConversation item);

        void onUnpin(int position, V2TIMConversation item);

        void onDelete(int position, V2TIMConversation item);

        void onUserClick(int userId);

        void onAvatarClick(int p, int userId, String avatar, Integer unreadCount);
    }

    /**
     * Binds a group row with a placeholder avatar and name and the normal last-message content. It
     * fetches views with getViewOrNull, so a view absent from the layout is skipped. The row and
     * avatar get do-nothing actions so taps on this row report nothing to the listener. Swipe is
     * enabled whichever mode the adapter is in.
     */
    static final class BindFallback extends Lambda implements Function0 {
        final BaseViewHolder helper;
        final ConversationAdapter adapter;
        final V2TIMConversation item;

        BindFallback(BaseViewHolder helper, ConversationAdapter adapter, V2TIMConversation item) {
            super(0);
            this.helper = helper;
            this.adapter = adapter;
            this.item = item;
        }

        public final void perform() {
            ImageView ivAvatar = helper.getViewOrNull(R.id.iv_av);
            if (ivAvatar != null) {
                AppUtilsKt.loadImage(ivAvatar, "", true);
            }
            TextView tvTeamName = helper.getViewOrNull(R.id.tv_nm);
            if (tvTeamName != null) {
                tvTeamName.setText("未知用户");
            }

            ImageView groupLabelView = helper.getViewOrNull(R.id.contact_label_view);
            if (groupLabelView != null) {
                AppUtilsKt.hideView(groupLabelView);
            }
            adapter.bindLastMessage(helper, item);

            View layoutContent = helper.getViewOrNull(R.id.layout_content);
            if (layoutContent != null) {
                ClickUtils.setOnClickAction(layoutContent, NoopClick.INSTANCE);
            }
            View avatar2 = helper.getViewOrNull(R.id.iv_av);
            if (avatar2 != null) {
                ClickUtils.setOnClickAction(avatar2, NoopTap.INSTANCE);
            }

            SwipeMenuLayout swipeItem = helper.getViewOrNull(R.id.swipe_item);
            if (swipeItem != null) {
                swipeItem.setSwipeEnable(true);
            }
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }
}
