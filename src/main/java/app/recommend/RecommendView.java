/*
 * Callbacks RecommendFragment implements for list results and location errors; other failures
 * arrive through ErrorView.
 */
package app.recommend;

import app.chat.LocationHelper;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;

import java.util.List;

public interface RecommendView extends ErrorView {
    void showUsers(List<? extends User> users);

    void showError(LocationHelper.LocationError error);

}
