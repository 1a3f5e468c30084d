/*
 * Binds FriendUser items to list rows: avatar, nickname, gender icon, sweet text, online dot and a
 * one-line summary, plus click handlers. Tapping the avatar opens UserActivity, and another view
 * in the row opens ChatActivity for the same user. Both handlers use the adapter's getContext
 * rather than the context field. Implementing LoadMoreModule lets callers page through
 * getLoadMoreModule.
 */
package app.userlist;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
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

public final class UserAdapter extends BaseQuickAdapter<FriendUser, BaseViewHolder> implements LoadMoreModule {
   private final Context context;

   public UserAdapter(Context context) {
      super(2131558794);
      this.context = context;
   }

   @Override
   public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseAdapter) {
      return LoadMoreModule.super.addLoadMoreModule(baseAdapter);
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   protected void convert(BaseViewHolder helper, FriendUser item) {
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      // The same view is bound to the avatar image and to the UserActivity click handler.
      AppUtilsKt.loadImage((ImageView) helper.getView(2131363126), item.getAvatar(), true);
      ClickUtils.setOnViewClick(helper.getView(2131363126), new kotlin.jvm.functions.Function0() {
         public final Object invoke() {
            UserActivity.companion.start(UserAdapter.this.getContext(), item);
            return Unit.INSTANCE;
         }
      });
      ((TextView) helper.getView(2131363070)).setText(item.getNick());
      ImageView btnAge = (ImageView) helper.getView(2131362866);
      // isGirl picks between two drawable resources.
      btnAge.setImageResource(item.isGirl() ? 2131233025 : 2131233024);
      ((TextView) helper.getView(2131363152)).setText(item.getSweetStr());
      helper.getView(2131363092).setBackgroundResource(item.getOnlineDot());
      // Builds the summary from the online text, then age and last-chat time, each prefixed by a
      // dot and followed by a suffix. For example, age 20 with no chat time gives the online text,
      // a dot, and 20 with the age suffix.
      StringBuilder byline = new StringBuilder();
      byline.append(item.getOnlineText());
      if (item.getAge() > 0) {
         byline.append("·");
         byline.append(item.getAge() + "岁");
      }

      // A zero or negative time skips the relative-time part.
      if (item.getLastChatTime() > 0L) {
         byline.append("·");
         byline.append(AppUtilsKt.formatTimeAgo(item.getLastChatTime()) + "聊过");
      }

      ((TextView) helper.getView(2131362944)).setText(byline.toString());
      ClickUtils.setOnViewClick(helper.getView(2131363011), new kotlin.jvm.functions.Function0() {
         public final Object invoke() {
            ChatActivity.launcher.launchWithUser(UserAdapter.this.getContext(), item, false);
            return Unit.INSTANCE;
         }
      });
   }
}
