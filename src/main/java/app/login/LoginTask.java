/*
 * Deferred start of the login chain: when invoked, it asks SystemInfoManager.fetchOaid for an
 * identifier and hands the result to a SmengIdHandler that carries the token and presenter
 * forward.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.renvelix.tm.internal.SystemInfoManager;

final class LoginTask extends Lambda<Unit> implements Function0<Unit> {
    final LoginPresenter $handler;
    final String $token;

    LoginTask(String token, LoginPresenter loginPresenter) {
        super(0);
        this.$token = token;
        this.$handler = loginPresenter;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        SystemInfoManager.INSTANCE.fetchOaid(new SmengIdHandler(this.$token, this.$handler));
    }
}
