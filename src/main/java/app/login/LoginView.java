/*
 * Callbacks through which the presenter and its helper lambdas report outcomes; showUser's flag is
 * true after the login chain and false after fetchUser.
 */
package app.login;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.UpdateInfo;
import com.renvelix.tm.entity.UserSession;

public interface LoginView extends ErrorView {
    void showError(Throwable error);

    void showInfo(UpdateInfo updateInfo);

    void showUser(UserSession userSession, boolean fromLogin);
}
