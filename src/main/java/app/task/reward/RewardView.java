/*
 * Feed pages go to showTasks; load failures use showError, and other failures use the inherited
 * onError.
 */
package app.task.reward;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Feed;

import java.util.List;

public interface RewardView extends ErrorView {
    void showTasks(List<Feed> feeds);

    void showError(Throwable t);

    void onClaimed();
}
