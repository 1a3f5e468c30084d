/*
 * Binds each User in the recommendation list to an item_recommend row and wires its click targets.
 * convert() fills the avatar, badges, nickname, an info line and the intro, then installs two
 * click actions. The whole row forwards to the OnUserClickListener stored by setListener. The
 * frame either opens a chat or posts a say-hi event, depending on isAccost(). The adapter also
 * implements LoadMoreModule, so its owner can drive paging through getLoadMoreModule().
 */
package app.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ImageLoaderKt;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.message.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RecommendAdapter extends BaseQuickAdapter<User, BaseViewHolder>
        implements LoadMoreModule {
    private final Context context;
    private final int type;
    /**
     * Fetched inside the click action rather than at bind time, so a listener set after rows are
     * bound still receives their clicks.
     */
    private OnUserClickListener listener;

    public interface OnUserClickListener {
        void onUserClick(User user, View view);
    }

    /**
     * Every row uses the single layout R.layout.item_recommend.
     */
    public RecommendAdapter(Context context, int type) {
        super(R.layout.item_recommend);
        this.context = context;
        this.type = type;
    }

    /**
     * Delegates to the LoadMoreModule interface's default implementation.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each toggled view is set in
     * both branches of its condition. Leaving a branch out would let a previous user's badge,
     * label or click action stay on the reused row.
     */
    @Override
    protected void convert(BaseViewHolder helper, User item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
// 头像加载
        AppUtilsKt.loadImage((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar(), true);
// 实名认证
        View verifiedView = helper.getView(R.id.viewVerified);
        if (item.isReal()) {
            AppUtilsKt.showView(verifiedView);
        } else {
            AppUtilsKt.hideView(verifiedView);
        }

// 财富等级显示
        LinearLayout wealthContainer = (LinearLayout) helper.getView(R.id.llRecoomendWealthLevel);
        TextView wealthText = (TextView) helper.getView(R.id.tvRecoomendWealthLevel);
        String wealthLevel;
        // The badge shows only for boys whose wealth level is non-null, non-blank and not "0". For
        // example, a level of "3" renders as LV.3, while girls never show it whatever their level.
        if (item.isBoy()
                && (wealthLevel = item.getWealthLevel()) != null
                && !StringsKt.isBlank(wealthLevel)
                && !Intrinsics.areEqual(item.getWealthLevel(), "0")
        ) {
            AppUtilsKt.showView(wealthContainer);
            wealthText.setText("LV." + item.getWealthLevel());
        } else {
            AppUtilsKt.hideView(wealthContainer);
        }

// 昵称显示
        ((TextView) helper.getView(R.id.tvNick)).setText(item.getNick());

// 在线状态显示
        View onlineView = helper.getView(R.id.viewOnline);
        if (item.isOnline()) {
            AppUtilsKt.showView(onlineView);
        } else {
            AppUtilsKt.hideView(onlineView);
        }

// 用户信息拼接(年龄 | 身高/收入 | 职业)
        StringBuilder builder = new StringBuilder();
// 年龄部分
        if (item.getAge() > 0) {
            builder.append(item.getAge() + "岁 | ");
        }

// 身高/收入部分
        String heightOrIncome;

        if (item.isGirl()) {
            heightOrIncome = item.getHeight() + "cm";
        } else {
            heightOrIncome = String.valueOf(item.getIncomeStr());
        }
        // A height of 0 becomes "0cm" and is filtered here so an unknown height is not printed.
        // The profession or its fallback always ends the line, so a " | " separator is never left
        // trailing.
        if (!StringsKt.isBlank(heightOrIncome) && !Intrinsics.areEqual(heightOrIncome, "0cm")) {
            builder.append(heightOrIncome + " | ");
        }
// 职业部分
        String profession = item.getProfession();
        builder.append(profession != null && !StringsKt.isBlank(profession) ? String.valueOf(item.getProfession()) : "其他");
        // For example, age 25, a girl of height 165 and a blank profession give "25岁 | 165cm |
        // 其他". With age 0 and height 0 only "其他" remains.
        String info = builder.toString();
        Intrinsics.checkNotNullExpressionValue(info, "toString(...)");
        ((TextView) helper.getView(R.id.tvInfo)).setText(info);

// 占位图设置
        ImageLoaderKt.loadResource((ImageView) helper.getView(R.id.ivBg), item.isGirl() ? R.drawable.preload_map_girl : R.drawable.preload_map_boy);
// 个人介绍显示
        String intro = item.getIntro();
        // Null and blank intros both hide the view, so a recycled row never shows an older user's
        // intro.
        if (intro != null && !StringsKt.isBlank(intro)) {
            AppUtilsKt.showView(helper.getView(R.id.tvIntr));
            helper.setText(R.id.tvIntr, item.getIntro());
        } else {
            AppUtilsKt.hideView(helper.getView(R.id.tvIntr));
        }
// 点击事件处理
        final class UserClickAction extends Lambda implements Function0 {
            UserClickAction() {
                super(0);
            }

            /**
             * Uses the item and holder captured at this bind. A null listener at click time turns
             * the click into a no-op.
             */
            public final void onClick() {
                OnUserClickListener clickListener = getListener();
                if (clickListener != null) {
                    User user = item;
                    View itemView = helper.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    clickListener.onUserClick(user, itemView);
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }

// 绑定整个item点击事件
        ClickUtils.setOnViewClick(helper.itemView, new UserClickAction());

// 私聊/搭讪按钮状态处理
        if (item.isAccost()) {
// 已搭讪状态：显示"私聊"按钮
            ((TextView) helper.getView(R.id.tvSayHiBtn)).setText("私聊");
            // Accosted rows hide the dot, and their frame opens ChatActivity for this user with
            // false as the last argument. RecommendFragment.onSayHiEvent sets the flag and
            // refreshes the row, which moves it into this branch.
            AppUtilsKt.hideView(helper.getView(R.id.viewDot));
            final class AccostClickAction extends Lambda implements Function0 {
                AccostClickAction() {
                    super(0);
                }

                public final void onClick() {
                    ChatActivity.launcher.launchWithUser(getContext(), item, false);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }

            ClickUtils.setOnViewClick(helper.getView(R.id.frame), new AccostClickAction());
        } else {
// 未搭讪状态：显示"搭讪"按钮和圆点
            ((TextView) helper.getView(R.id.tvSayHiBtn)).setText("搭讪");
            AppUtilsKt.showView(helper.getView(R.id.viewDot));
            // Rows not yet accosted post a CountEvent for this user through SayHiClickHandler. The
            // label and dot stay until the flag changes and the row is rebound.
            ClickUtils.setOnViewClick(helper.getView(R.id.frame), new SayHiClickHandler(item));
        }
    }
    public final OnUserClickListener getListener() {
        return this.listener;
    }
    public final void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }
}
