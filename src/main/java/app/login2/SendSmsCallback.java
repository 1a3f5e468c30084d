/*
 * Final step of the SMS-code chain: given a String it treats as smengId, it requests an SMS code
 * for the phone and reports the outcome to the presenter's view. invoke casts its argument and
 * calls sendSms. sendSms builds the sendSmsCode request from the phone, smengId, the Android id
 * and the token, then subscribes a success consumer and an error consumer.
 */
package app.login2;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.internal.SystemInfoManager;

import kotlin.jvm.internal.Lambda;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

        final class SendSmsCallback extends Lambda implements Function1 {
            final String phone;
            final String token;
            final LoginPresenter presenter;

            SendSmsCallback(String phone, String token, LoginPresenter presenter) {
                super(1);
                this.phone = phone;
                this.token = token;
                this.presenter = presenter;
            }

            /**
             * The response payload is ignored; only the fact of success is passed on, as
             * onSmsSent.
             */
            private static void onSmsSuccess(LoginPresenter presenter, Object it) {
                LoginView view = (LoginView) presenter.getView();
                if (view != null) {
                    view.onSmsSent();
                }
            }

            /**
             * Fetches the view before each call, so either call is skipped when the view is gone.
             * onError runs before onSmsFailed.
             */
            private static void onSmsError(LoginPresenter presenter, Throwable e) {
                LoginView view = (LoginView) presenter.getView();
                if (view != null) {
                    view.onError(e);
                }

                LoginView loginView = (LoginView) presenter.getView();
                if (loginView != null) {
                    loginView.onSmsFailed();
                }

            }

            public final void sendSms(String smengId) {
                Observable response = AppUtilsKt.mapResponse(ApiClient.INSTANCE
                        .getMessageApi()
                        .sendSmsCode(this.phone, smengId, SystemInfoManager.INSTANCE.getAndroidId(), this.token));
                // Both consumers read the final presenter field when they run, so they report to
                // the presenter captured at construction.
                Consumer<Object> onSmsSuccess = (it) -> {
                    onSmsSuccess(this.presenter, it);
                };
                Consumer<Throwable> onSmsError = (e) -> {
                   onSmsError(this.presenter, e);
                };
                response.subscribe(onSmsSuccess, onSmsError);
            }

            @Override
            public Object invoke(Object p1) {
                this.sendSms((String) p1);
                return Unit.INSTANCE;
            }
        }
