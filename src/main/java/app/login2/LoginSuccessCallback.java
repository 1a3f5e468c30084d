/*
 * Handles a successful login response: invoke casts the payload to UserSession and saves it
 * through AuthStore.saveAuth. The view then gets onLoginSuccess if it is still present.
 */
package app.login2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.UserSession;

import kotlin.jvm.internal.Lambda;

import app.chat.AuthStore;

final class LoginSuccessCallback extends Lambda implements Function1 {
    final LoginPresenter presenter;

    LoginSuccessCallback(LoginPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * Saving happens before the view check and regardless of its result, so the session is stored
     * even when the view is gone.
     */
    public final void onLoginUser(UserSession data) {
        AuthStore.INSTANCE.saveAuth(data);
        LoginView view = (LoginView) presenter.getView();
        if (view != null) {
            view.onLoginSuccess(data);
        }

    }

    @Override
    public Object invoke(Object p1) {
        this.onLoginUser((UserSession) p1);
        return Unit.INSTANCE;
    }
}
