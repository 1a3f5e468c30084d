/*
 * Binds each Task to one row of the task list: an icon chosen from the task id, the title and
 * description, a reward label, a progress bar for multi-step tasks, and a status button styled by
 * the status code. BaseQuickAdapter calls convert for every row it shows, recycled rows included,
 * which is why the reward text is cleared and alpha is reset on each bind. Taps on the status
 * button go to the listener held in onItemClick, which is looked up at tap time.
 */
package app.task.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.Task;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class TaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {
    /**
     * Callback for status button taps. It stays null until setOnItemClick is called, and while it
     * is null taps do nothing.
     */
    private Function1<? super Task, Unit> onItemClick;

    public TaskAdapter() {
        // Every row is inflated from item_task_list, and the adapter starts with no data because a
        // null list is passed.
        super(R.layout.item_task_list, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Task item) {
        // Views are looked up with getViewOrNull, so a layout that lacks one of them simply skips
        // that field.
        ImageView iconView = (ImageView) helper.getViewOrNull(R.id.task_icon);
        if (iconView != null) {
            // getIconRes switches on the task id string, so a null id throws a
            // NullPointerException here, before any of the null-tolerant comparisons below run.
            iconView.setImageResource(getIconRes(item.getTask_id()));
        }
        TextView titleView = (TextView) helper.getViewOrNull(R.id.task_title);
        if (titleView != null) {
            titleView.setText(item.getTitle());
        }
        TextView descView = (TextView) helper.getViewOrNull(R.id.task_desc);
        if (descView != null) {
            descView.setText(item.getContent());
        }

        // A missing coin or integration counts as zero, so the later "> 0" tests treat an absent
        // reward the same as a zero reward.
        Integer coinValue = item.getCoin();
        int coin = coinValue != null ? coinValue : 0;
        Double integration = item.getIntegration();
        double inte = integration != null ? integration : 0.0D;

        // InviteFriends always shows a fixed label, whatever its coin or integration. This branch
        // uses getView rather than getViewOrNull, so it relies on task_reward being in the layout.
        if (Intrinsics.areEqual(item.getTask_id(), "InviteFriends")) {
            // 邀请好友：显示“收益不封顶”
            TextView reward = (TextView) helper.getView(R.id.task_reward);
            reward.setText("收益不封顶");
        } else {
            TextView rewardView = (TextView) helper.getViewOrNull(R.id.task_reward);
            // Integration takes precedence over coins. With integration 1.5 and coin 20, the label
            // shows the formatted integration with the points suffix, and the coin amount is not
            // shown.
            if (inte > 0) {
                if(rewardView != null) {
                    rewardView.setText("+" + AppUtilsKt.formatNumber(inte) + "积分");
                }
            } else if (coin > 0) {
                if(rewardView != null) {
                    rewardView.setText("+" + coin + "金币");
                }
            } else if(rewardView != null) {
                // Cleared explicitly, because a recycled row would otherwise keep the previous
                // task's reward text.
                rewardView.setText("");
            }
        }

        // Progress
        if (item.getTotal() > 1) {
            // Progress is shown only for tasks with more than one step, and a total of 0 or 1
            // hides it. For total 5 and completed 2, the bar gets max 5 and progress 2, and the
            // texts read "2" and "/5".
            View progressLayout = (View) helper.getViewOrNull(R.id.layout_progress);
            if(progressLayout != null) {
                AppUtilsKt.showView(progressLayout);
            }
            ProgressBar bar = (ProgressBar) helper.getViewOrNull(R.id.progress_bar);
            if(bar != null) {
                bar.setMax(item.getTotal());
                bar.setProgress(item.getCompleted());
            }
            TextView completedView = (TextView) helper.getViewOrNull(R.id.tv_completed);
            if(completedView != null) {
                completedView.setText(String.valueOf(item.getCompleted()));
            }
            TextView totalView = (TextView) helper.getViewOrNull(R.id.tv_total);
            if(totalView != null) {
                totalView.setText("/" + item.getTotal());
            }
        } else {
            View progressLayout = (View) helper.getViewOrNull(R.id.layout_progress);
            if(progressLayout != null) {
                AppUtilsKt.hideView(progressLayout, false);
            }
        }

        TextView statusButton = (TextView) helper.getViewOrNull(R.id.tv_task_status);
        if(statusButton != null) {
            // Each of status codes 0 to 3 sets alpha, text, background and text colour. Any other
            // code changes none of these, so the button keeps whatever it showed before this bind.
            switch (item.getStatus()) {
                case 0: // 待完成
                    statusButton.setAlpha(1.0f);
                    // SignToday gets its own label while pending, and every other pending task
                    // shares one label.
                    statusButton.setText(Intrinsics.areEqual(item.getTask_id(), "SignToday") ? "签到" : "去完成");
                    statusButton.setBackgroundResource(R.drawable.shape_circle_enable);
                    statusButton.setTextColor(statusButton.getContext().getResources().getColor(R.color.green));
                    break;
                case 3: // 审核中
                    statusButton.setAlpha(0.5f); // 审核中，半透明
                    statusButton.setText("审核中");
                    statusButton.setBackgroundResource(R.drawable.shape_circle_enable);
                    statusButton.setTextColor(statusButton.getContext().getResources().getColor(R.color.green));
                    break;
                case 2: // 已完成
                    statusButton.setAlpha(1.0f);
                    statusButton.setText("已完成");
                    statusButton.setBackgroundResource(R.drawable.shape_btn_gray);
                    statusButton.setTextColor(statusButton.getContext().getResources().getColor(R.color.text_secondary));
                    break;
                case 1: // Claimable
                    statusButton.setAlpha(1.0f);
                    // Claimable buttons reuse the reward precedence above: an integration icon
                    // when integration > 0, otherwise a coin icon when coin > 0, otherwise plain
                    // text.
                    if (inte > 0) {
                        CharSequence span = AppUtilsKt.buildIconSpan("完成 ", statusButton.getContext(), R.drawable.ic_integration, 12, false);
                        statusButton.setText(span);
                    } else if (coin > 0) {
                        CharSequence span = AppUtilsKt.buildIconSpan("完成 ", statusButton.getContext(), R.drawable.ic_amount, 12, false);
                        statusButton.setText(span);
                    } else {
                        statusButton.setText("完成 ");
                    }
                    statusButton.setBackgroundResource(R.drawable.shape_circle_enable);
                    statusButton.setTextColor(statusButton.getContext().getResources().getColor(R.color.green));
                    break;
            }

            // Click listener
            ClickUtils.setOnViewClick(statusButton, () -> {
                // The listener is fetched when the button is tapped, so a setOnItemClick made
                // after binding still takes effect. The lambda captures the item from this bind.
                Function1<Task, Unit> listener = getOnItemClick();
                if (listener != null) {
                    listener.invoke(item);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Narrows the stored wildcard type with an unchecked cast. Callers only pass Task values in,
     * and any Function1<? super Task, Unit> accepts those.
     */
    public final Function1<Task, Unit> getOnItemClick() {
        return (Function1<Task, Unit>) onItemClick;
    }
    public final void setOnItemClick(Function1<? super Task, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * InitiateVideoChat and CallTask share the call icon. The ids listed after RealIdentify fall
     * through to default together with any unknown id, and all of them get the generic icon.
     */
    private int getIconRes(String taskId) {
        switch (taskId) {
            case "InitiateGreetChat": return R.drawable.ic_task_greet;
            case "Manifesto": return R.drawable.ic_task_course;
            case "SignToday": return R.drawable.ic_task_sign;
            case "InitiateVoiceChat": return R.drawable.ic_task_voice;
            case "InitiateVideoChat": return R.drawable.ic_task_call;
            case "CallTask": return R.drawable.ic_task_call;
            case "FirstThumb": return R.drawable.ic_task_thumb;
            case "UploadGallery": return R.drawable.ic_task_img;
            case "PersonalInfo": return R.drawable.ic_task_personinfo;
            case "RealIdentify": return R.drawable.ic_task_real;
            case "InitiateWordChat":
            case "MessageNotice":
            case "InviteFriends":
            case "FirstComment":
            case "PublishDynamic":
            default: return R.drawable.ic_task_other;
        }
    }
}
