/*
 * Final step of the login chain. It sends the login request with the token, the Android ID, the
 * user agent and the two identifiers gathered by the earlier steps. The mapped UserSession then
 * goes to SubmitResultNotifier, and any failure goes to the view's onError.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui2.AppUtilsKt;
import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.internal.SystemInfoManager;

final class SmengSubmitter extends Lambda<Unit> implements Function1<String, Unit> {
    final String $token;
    final String $handlerSmengId;
    final LoginPresenter $handler;

    SmengSubmitter(String token, String handlerSmengId, LoginPresenter loginPresenter) {
        super(1);
        this.$token = token;
        this.$handlerSmengId = handlerSmengId;
        this.$handler = loginPresenter;
    }

    /**
     * The raw Function1 lets the untyped Observable item reach the UserSession-typed notifier.
     */
    private static void invokeSubmitCallback(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static void notifySubmitError(LoginPresenter presenter, Throwable e) {
        ErrorView view = presenter.getView();
        if (view != null) {
            view.onError(e);
        }
    }

    public final void submit(String smengId) {
        ApiService messageApi = ApiClient.INSTANCE.getMessageApi();
        String token = this.$token;
        SystemInfoManager systemInfoManager = SystemInfoManager.INSTANCE;
        // Argument order matters: the identifier from requestOaid goes fourth as smengId, and the
        // one from fetchOaid goes last. The second argument is always an empty string.
        io.reactivex.rxjava3.core.Observable response = AppUtilsKt.mapResponse(messageApi.login(token, "", systemInfoManager.getAndroidId(), smengId, systemInfoManager.getUserAgent(), this.$handlerSmengId));
        // The notifier and the error handler both read the view only when the response arrives, so
        // a view detached by then receives nothing.
        final SubmitResultNotifier submitResultNotifier = new SubmitResultNotifier(this.$handler);
        final LoginPresenter loginPresenter = this.$handler;
        response.subscribe(result -> invokeSubmitCallback(submitResultNotifier, result), (io.reactivex.rxjava3.functions.Consumer<Throwable>) e -> notifySubmitError(loginPresenter, e));
    }

    @Override
    public Unit invoke(String smengId) {
        submit(smengId);
        return Unit.INSTANCE;
    }
}
