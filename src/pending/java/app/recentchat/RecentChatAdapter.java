package app.recentchat;

import Q6.u_2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import c7.a_2;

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
public final class RecentChatAdapter extends g1.c_2<FriendUser, BaseViewHolder>
        implements l1.j_2 {

    public RecentChatAdapter() {
        super(R.layout.item_recent_chat, null, 2, null);
    }

    @Override
    public l1.f_2 a(g1.c_2 adapter) { return l1.i_2.a(this, adapter); }

    /**
     * Suppresses the lint warning for the relative-time label, which is built by string
     * concatenation below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void m(BaseViewHolder helper, FriendUser item) {
        // 头像
        PortraitView portraitView = helper.getView(R.id.iv_portrait);
        portraitView.setUser(item);
        // 打开用户
        ClickUtils.onClick(helper.getView(R.id.iv_portrait), new a_2() {
            public final void openUser() {
                UserActivity.Companion.start(r(), item);
            }

            @Override
            public Object invoke() {
                openUser();
                return u_2.a;
            }
        });

        // 昵称
        TextView tvNick = helper.getView(R.id.tv_nick);
        tvNick.setText(item.getNick());
        // 距上次聊天多久
        TextView tvChatCount = helper.getView(R.id.tv_message_begin_count);
        // Rows are recycled, so both branches set visibility. A zero or negative time hides the
        // label rather than leaving an earlier row's text.
        if (item.getLastChatTime() > 0L) {
            AppUtilsKt.showView(tvChatCount);
            // Relative time followed by a fixed suffix, rebuilt on each bind.
            tvChatCount.setText(AppUtilsKt.formatTimeAgo(item.getLastChatTime()) + "聊过");
        } else {
            AppUtilsKt.setInvisible(tvChatCount, false, 1, null);
        }

        OnlineView onlineView = helper.getView(R.id.iv_online);
        onlineView.setUser(item);
        SexAgeView sexAgeView = helper.getView(R.id.view_sex_age);
        sexAgeView.setUser(item);
        SweetView sweetView = helper.getView(R.id.iv_sweet);
        sweetView.setUser(item);

        // 聊天
        View btnChat = helper.getView(R.id.iv_chat);
        // Like the portrait, this is rebound on every bind so chat opens for this row's user.
        ClickUtils.onClick(btnChat, new a_2() {
            public final void openChat() {
                ChatActivity.Launcher.launchWithUser(ChatActivity.Companion, r(), item, false, 4, null);
            }

            @Override
            public Object invoke() {
                openChat();
                return u_2.a;
            }
        });
    }
}
