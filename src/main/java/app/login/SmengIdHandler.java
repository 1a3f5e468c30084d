/*
 * Second step of the login chain: it receives the identifier produced by fetchOaid and asks
 * requestOaid for another. It then passes both strings and the presenter to a SmengSubmitter.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.renvelix.tm.internal.SystemInfoManager;

final class SmengIdHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final String $token;
    final LoginPresenter $handler;

    SmengIdHandler(String token, LoginPresenter loginPresenter) {
        super(1);
        this.$token = token;
        this.$handler = loginPresenter;
    }

    @Override
    public Unit invoke(String result) {
        handle(result);
        return Unit.INSTANCE;
    }

    public final void handle(String result) {
        // The first identifier travels on as SmengSubmitter's handlerSmengId, not as the smengId
        // that requestOaid later supplies.
        SystemInfoManager.INSTANCE.requestOaid(null, null, new SmengSubmitter(this.$token, result, this.$handler));
    }
}
