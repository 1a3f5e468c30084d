/*
 * Contract for the screen that CallPresenter drives: one display method for each loaded item, a
 * call-ended signal, and onError inherited from ErrorView.
 */
package ui.presenter;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserAngel;
import com.renvelix.tm.entity.UserLevelStats;

public interface CallView extends ErrorView {
    void showCallRecord(UserAngel userAngel);

    void showDetail(UserLevelStats userLevelStats);

    void showUser(User user);

    void onCallEnded();
}
