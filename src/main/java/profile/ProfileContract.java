package profile;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;

import java.util.List;

/**
 * The blacklist screen as profile.ProfilePresenter sees it.
 */
public interface ProfileContract extends ErrorView {
    /** One page of blocked users. */
    void showUsers(List<? extends User> users);
}
