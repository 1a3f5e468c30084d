/*
 * Callbacks for the login screen, covering the login outcome, the SMS code outcome, and errors
 * through ErrorView.
 */
package app.login2;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.UserSession;

public interface LoginView extends ErrorView {
    void onLoginSuccess(UserSession user);
    void onLoginFailed();
    void onSmsSent();
    void onSmsFailed();
}
