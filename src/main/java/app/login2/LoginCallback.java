/*
 * Final step of the login chain: given a String it treats as smengId, it sends a phone-and-code
 * login request and routes the outcome to the presenter's view. LoginStep builds it with the
 * phone, code, token and presenter captured as fields. invoke casts its argument to String and
 * calls loginWithCode. Success goes to LoginSuccessCallback and failure to onLoginError.
 */
package app.login2;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.internal.SystemInfoManager;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Lambda;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

        final class LoginCallback extends Lambda implements Function1 {
            final String phone;
            final String code;
            final String token;
            final LoginPresenter presenter;

            LoginCallback(String phone, String code, String token, LoginPresenter presenter) {
                super(1);
                this.phone = phone;
                this.code = code;
                this.token = token;
                this.presenter = presenter;
            }

            /**
             * Looks up the view separately before each call, so onError and onLoginFailed are each
             * skipped if the view is gone. onError always runs first.
             */
            private static void onLoginError(LoginPresenter presenter, Throwable e) {
                LoginView view = (LoginView) presenter.getView();
                if (view != null) {
                    view.onError(e);
                }

                LoginView loginView = (LoginView) presenter.getView();
                if (loginView != null) {
                    loginView.onLoginFailed();
                }
            }

            public final void loginWithCode(String smengId) {
                // The third argument is passed as an empty string, and the device's Android id
                // from SystemInfoManager is sent with each request.
                Observable response = AppUtilsKt.mapResponse(ApiClient.INSTANCE
                        .getMessageApi()
                        .loginByPhone(this.phone, this.code, "", smengId,
                                SystemInfoManager.INSTANCE.getAndroidId(), this.token));
                LoginSuccessCallback onLoginSuccess = new LoginSuccessCallback(presenter);

                response.subscribe((data) -> {
                    onLoginSuccess.invoke(data);
                }, (Consumer<Throwable>) (e) -> {
                    onLoginError(presenter, e);
                });

            }

            @Override
            public Object invoke(Object p1) {
                this.loginWithCode((String) p1);
                return Unit.INSTANCE;
            }

        }
