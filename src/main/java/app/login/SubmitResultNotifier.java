/*
 * Receives the UserSession from a successful login request and shows it with fromLogin set to
 * true. Nothing happens if the presenter's view is gone.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.renvelix.tm.entity.UserSession;

final class SubmitResultNotifier extends Lambda<Unit> implements Function1<UserSession, Unit> {
    final LoginPresenter $handler;

    SubmitResultNotifier(LoginPresenter loginPresenter) {
        super(1);
        this.$handler = loginPresenter;
    }

    public final void showResult(UserSession userSession) {
        // The view is looked up at delivery time rather than when the request starts, because the
        // screen may have closed while the request was running.
        LoginView view = this.$handler.getView();
        if (view != null) {
            view.showUser(userSession, true);
        }
    }

    @Override
    public Unit invoke(UserSession userSession) {
        showResult(userSession);
        return Unit.INSTANCE;
    }
}
