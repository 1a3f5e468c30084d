/*
 * Presents login, user and update-info results to a LoginView held through the WeakViewPresenter
 * base. Each request goes through the message API, is mapped by mapResponse and is then subscribed
 * to. login hands a LoginTask to ClickThrottle, which starts a chain of helper lambdas that gather
 * device identifiers before the login request is sent. fetchUser and fetchProfile post their
 * results only while a view is attached. The three device-report methods send requests whose
 * success and error handlers do nothing.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui2.AppUtilsKt;
import app.util.ClickThrottle;
import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.AdvertHuaweiParams;
import com.renvelix.tm.entity.AdvertTencentParams;
import com.renvelix.tm.entity.DeviceInfo;
import com.renvelix.tm.entity.UpdateInfo;
import com.renvelix.tm.entity.UserSession;

public final class LoginPresenter extends WeakViewPresenter<LoginView> {
    /**
     * These six handlers ignore their argument; the report subscriptions use them so both success
     * and failure are consumed without touching the view.
     */
    private static void onSaveError(Throwable it) {
    }

    private static void onSaveSuccess(Object it) {
    }

    private static void onUploadSuccess(Object it) {
    }

    private static void onUploadError(Throwable it) {
    }

    private static void onSyncSuccess(Object it) {
    }

    private static void onSyncError(Throwable it) {
    }

    /**
     * The raw Function1 lets the untyped Observable's item reach the UserSession-typed callback;
     * an item of another type would fail with a cast error inside invoke.
     */
    private static void invokeTokenCallback(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static void notifyTokenError(LoginPresenter presenter, Throwable e) {
        // getView can return null once the view is gone; the error is then dropped.
        ErrorView view = presenter.getView();
        if (view != null) {
            view.onError(e);
        }
    }

    private static void invokeProfileCallback(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static void notifyProfileError(LoginPresenter presenter, Throwable e) {
        LoginView view = presenter.getView();
        if (view != null) {
            view.showError(e);
        }
    }

    public void uploadDeviceInfo(DeviceInfo params) {
        // The first argument is null and the last is the fixed string "1"; IMEI, OAID and Android
        // ID come from params.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().reportTencentActive(new AdvertTencentParams(null, params.getImei(), params.getOaid(), params.getAndroidId(), "1")))
                .subscribe(it -> onUploadSuccess(it), e -> onUploadError(e));
    }

    public void login(String token) {
        // The task is given to ClickThrottle rather than run here; the login request itself is
        // sent later by SmengSubmitter, after two identifier lookups.
        ClickThrottle.instance.throttle(new LoginTask(token, this));
    }

    public void fetchUser(String token) {
        io.reactivex.rxjava3.core.Observable response = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().loginByToken(token));
        final Function1<UserSession, Unit> onUser = new Function1<UserSession, Unit>() {
            @Override
            public Unit invoke(UserSession userSession) {
                LoginView view = getView();
                if (view != null) {
                    // false marks a session fetched by token, unlike the true passed by
                    // SubmitResultNotifier after a fresh login.
                    view.showUser(userSession, false);
                }
                return Unit.INSTANCE;
            }
        };
        final LoginPresenter loginPresenter = this;
        // Failures go to the view's onError, while fetchProfile reports through showError.
        response.subscribe(result -> invokeTokenCallback(onUser, result), (io.reactivex.rxjava3.functions.Consumer<Throwable>) e -> notifyTokenError(loginPresenter, e));
    }

    public void fetchProfile() {
        // The mask 1 makes getVersion use its declared default for the first parameter in place of
        // the null passed here.
        io.reactivex.rxjava3.core.Observable response = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getVersion$default(ApiClient.INSTANCE.getMessageApi(), null, 1, null));
        final Function1<UpdateInfo, Unit> onInfo = new Function1<UpdateInfo, Unit>() {
            @Override
            public Unit invoke(UpdateInfo updateInfo) {
                LoginView view = getView();
                if (view != null) {
                    view.showInfo(updateInfo);
                }
                return Unit.INSTANCE;
            }
        };
        final LoginPresenter loginPresenter = this;
        response.subscribe(result -> invokeProfileCallback(onInfo, result), (io.reactivex.rxjava3.functions.Consumer<Throwable>) e -> notifyProfileError(loginPresenter, e));
    }

    public final void saveDeviceInfo(DeviceInfo params) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().reportHuaweiActive(new AdvertHuaweiParams(null, params.getImei(), params.getOaid(), params.getAndroidId(), "1")))
                .subscribe(it -> onSaveSuccess(it), e -> onSaveError(e));
    }

    public void syncDeviceInfo(DeviceInfo params) {
        // Unlike the other two reports, this one also sends the OS version and user agent, and
        // passes the flag as the integer 1.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().reportKuaishouAd(null, params.getImei(), params.getOaid(), params.getAndroidId(), params.getOsVersion(), params.getUa(), 1))
                .subscribe(it -> onSyncSuccess(it), e -> onSyncError(e));
    }
}
