/*
 * Receives task list results; failures arrive through onError, which is inherited from ErrorView.
 */
package app.task.list;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.BalanceChange;
import com.renvelix.tm.entity.TaskGroups;

public interface TaskListView extends ErrorView {
    void showProfile(TaskGroups profile);

    void showInviteResult(BalanceChange ret, String uid, int tag);

    void onSignSuccess();
}
