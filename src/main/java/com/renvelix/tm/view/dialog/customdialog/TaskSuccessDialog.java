/*
 * The constructor builds the reward line from the task and wires the claim button to completeTask.
 * The dialog closes whether the claim succeeds or fails.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.chat.UserResourceStore;
import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.BalanceChange;
import com.renvelix.tm.entity.PushTask;

/**
 * Shown when a pushed task is done but not claimed automatically: the reward, and a button that
 * claims it (the balance change reaches the user's resources) and closes the dialog.
 */
@SuppressLint({"ViewConstructor", "SetTextI18n"})
public final class TaskSuccessDialog extends CustomDialogSuperView {
    public TaskSuccessDialog(Context context, PushTask task) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_task_success, this, true);
        StringBuilder reward = new StringBuilder();
        // Each part appears only when its field is not null. Coin 10 and integration 5 give both
        // parts. Coin alone leaves a trailing space, which trim removes. Neither gives an empty
        // line.
        if (task.getCoin() != null) reward.append("金币+").append(task.getCoin()).append(' ');
        if (task.getIntegration() != null) reward.append("积分+").append(task.getIntegration());
        ((TextView) findViewById(R.id.task_reward)).setText(reward.toString().trim());
        findViewById(R.id.task_claim).setOnClickListener(v -> AppUtilsKt.mapResponse(
                ApiClient.INSTANCE.getMessageApi().completeTask(task.getTask_id(), task.getTask_type())).subscribe(change -> {
            // The mapped response is cast to BalanceChange before the user's resources are
            // updated, and only then does the dialog close.
            UserResourceStore.INSTANCE.applyResourceChange((BalanceChange) change);
            dismiss();
        }, error -> {
            AppUtilsKt.showError(this, error);
            dismiss();
        }));
    }
}
