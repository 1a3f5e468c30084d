/*
 * Binds each FriendUser in the recent chat list to one row of item_recent_chat. The row shows
 * portrait, nick, online, sex/age and sweet views, plus an optional line saying how long ago the
 * last chat was. The portrait opens the user's page and the chat button opens a chat with that
 * user. Load-more support comes from the LoadMoreModule interface, which the fragment drives for
 * paging.
 */
package app.recentchat;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.FriendUser;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.ui.message.chat.ChatActivity;
import com.renvelix.tm.view.PortraitView;
import com.renvelix.tm.view.user.OnlineView;
import com.renvelix.tm.view.user.SexAgeView;
import com.renvelix.tm.view.user.SweetView;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/** Adapter for the recent chat user list. */
public final class RecentChatAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FriendUser, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {

    public RecentChatAdapter() {
        super(R.layout.item_recent_chat);
    }

    /**
     * Overridden only to call the interface's default implementation.
     */
    @Override
    public com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(com.chad.library.adapter.base.BaseQuickAdapter adapter) { return com.chad.library.adapter.base.module.LoadMoreModule.super.addLoadMoreModule(adapter); }

    /**
     * Called for every row, including recycled ones, so each view is set again each time and the
     * time line is both shown and hidden.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, FriendUser item) {
        // 头像
        PortraitView portraitView = helper.getView(R.id.iv_portrait);
        portraitView.setUser(item);
        // 打开用户
        ClickUtils.setOnViewClick(helper.getView(R.id.iv_portrait), new Function0() {
            public final void openUser() {
                UserActivity.companion.start(getContext(), item);
            }

            @Override
            public Object invoke() {
                openUser();
                return Unit.INSTANCE;
            }
        });

        // 昵称
        TextView tvNick = helper.getView(R.id.tv_nick);
        tvNick.setText(item.getNick());
        // 距上次聊天多久
        TextView tvChatCount = helper.getView(R.id.tv_message_begin_count);
        // A last chat time of zero or less hides the line, so a user with no recorded chat shows
        // no stale text from a recycled row.
        if (item.getLastChatTime() > 0L) {
            AppUtilsKt.showView(tvChatCount);
            tvChatCount.setText(AppUtilsKt.formatTimeAgo(item.getLastChatTime()) + "聊过");
        } else {
            AppUtilsKt.hideView(tvChatCount);
        }

        OnlineView onlineView = helper.getView(R.id.iv_online);
        onlineView.setUser(item);
        SexAgeView sexAgeView = helper.getView(R.id.view_sex_age);
        sexAgeView.setUser(item);
        SweetView sweetView = helper.getView(R.id.iv_sweet);
        sweetView.setUser(item);

        // 聊天
        View btnChat = helper.getView(R.id.iv_chat);
        // The false argument is passed through to the chat launcher as given.
        ClickUtils.setOnViewClick(btnChat, new Function0() {
            public final void openChat() {
                ChatActivity.launcher.launchWithUser(getContext(), item, false);
            }

            @Override
            public Object invoke() {
                openChat();
                return Unit.INSTANCE;
            }
        });
    }
}
