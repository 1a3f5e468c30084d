/*
 * Binds each FriendUser into one row of a load-more list: avatar, nickname, a two-way gender icon,
 * the getSweetStr text, an online-status dot and a combined status line. Two tap targets are set
 * on each row: the avatar opens the user's profile screen, and a second view starts a chat with
 * that user. UserListFragment feeds the rows page by page through the load-more module.
 */
package app.ui.list;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.entity.FriendUser;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.ui.message.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/**
 * Implementing LoadMoreModule is what lets BaseQuickAdapter provide the getLoadMoreModule() that
 * UserListFragment drives.
 */
public final class UserListAdapter extends BaseQuickAdapter<FriendUser, BaseViewHolder> implements LoadMoreModule {
    public UserListAdapter() {
        super(2131558794);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter c2) {
        return LoadMoreModule.super.addLoadMoreModule(c2);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder baseViewHolder, FriendUser friendUser) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(friendUser, "item");
        // The same avatar view gets both the image and the profile click, and both are set again
        // each time a recycled row is rebound to a new item.
        AppUtilsKt.loadImage((ImageView) baseViewHolder.getView(2131363126), friendUser.getAvatar(), true);
        ClickUtils.setOnViewClick(baseViewHolder.getView(2131363126), () -> {
            UserActivity.companion.start(UserListAdapter.this.getContext(), friendUser);
            return Unit.INSTANCE;
        });

        ((TextView) baseViewHolder.getView(2131363070)).setText(friendUser.getNick());
        ((ImageView) baseViewHolder.getView(2131362866)).setImageResource(friendUser.isGirl() ? 2131233025 : 2131233024);
        ((TextView) baseViewHolder.getView(2131363152)).setText(friendUser.getSweetStr());
        View view = baseViewHolder.getView(2131363092);
        view.setBackgroundResource(friendUser.getOnlineDot());
        // The status line starts with the online text and adds the age and last-chat parts only
        // when each is positive; with age 25 and a zero chat time it reads "<online text>·25岁",
        // and a zero age skips straight to the chat part.
        StringBuilder sb = new StringBuilder();
        sb.append(friendUser.getOnlineText());
        if (friendUser.getAge() > 0) {
            sb.append("·");
            sb.append(friendUser.getAge() + "岁");
        }
        if (friendUser.getLastChatTime() > 0) {
            sb.append("·");
            sb.append(AppUtilsKt.formatTimeAgo(friendUser.getLastChatTime()) + "聊过");
        }
        ((TextView) baseViewHolder.getView(2131362944)).setText(sb.toString());
        ClickUtils.setOnViewClick(baseViewHolder.getView(2131363011), () -> {
            ChatActivity.launcher.launchWithUser(UserListAdapter.this.getContext(), friendUser, false);
            return Unit.INSTANCE;
        });
    }
}
