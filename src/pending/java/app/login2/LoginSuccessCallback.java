package app.login2;

import Q6.u_2;

import c7.l_2;

import com.renvelix.tm.entity.UserSession;

import d7.m_2;

import app.chat.AuthStore;

/**
 * Handles a successful login response, which must be a UserSession.
 */
final class LoginSuccessCallback extends m_2 implements l_2 {
    final LoginPresenter presenter;

    LoginSuccessCallback(LoginPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void onLoginUser(UserSession data) {
        // Saved before the view check, so the session is stored even when no view remains.
        AuthStore.INSTANCE.saveAuth(data);
        LoginView view = (LoginView) presenter.getView();
        if (view != null) {
            view.onLoginSuccess(data);
        }

    }

    @Override
    public Object invoke(Object p1) {
        this.onLoginUser((UserSession) p1);
        return u_2.a;
    }
}
