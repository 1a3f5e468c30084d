/*
 * View for a list of users that also receives errors through ErrorView.
 */
package app.ui.adapter;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;

import java.util.List;

public interface UserListView extends ErrorView {
    void showUsers(List<? extends User> list);
}
