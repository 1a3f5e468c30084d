package app.login2;

import P7.c_2;

import Q6.u_2;

import T7.b_2;

import c7.l_2;

import com.renvelix.tm.internal.SystemInfoManager;

import d7.m_2;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

        /**
         * Last step of the SMS flow. It holds the phone and token from SendCodeStep and sends the
         * code request.
         */
        final class SendSmsCallback extends m_2 implements l_2 {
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
             * The response payload is ignored; only the view is told the SMS went out.
             */
            private static void onSmsSuccess(LoginPresenter presenter, Object it) {
                LoginView view = (LoginView) presenter.getView();
                if (view != null) {
                    view.onSmsSent();
                }
            }

            /**
             * Each call re-reads the view and skips it when null. A failure is reported through
             * onError first, then onSmsFailed.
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

            /**
             * smengId comes from requestOaid. The Android id is read at call time, not when this
             * object is built.
             */
            public final void sendSms(String smengId) {
                c_2 response = AppUtilsKt.mapResponse(ApiClient.INSTANCE
                        .getMessageApi()
                        .sendSmsCode(this.phone, smengId, SystemInfoManager.INSTANCE.getAndroidId(), this.token));
                b_2<Object> onSmsSuccess = (it) -> {
                    onSmsSuccess(this.presenter, it);
                };
                b_2<Throwable> onSmsError = (e) -> {
                   onSmsError(this.presenter, e);
                };
                // The first handler runs on success, the second on failure. Both only notify the
                // presenter's current view, if any.
                response.i(onSmsSuccess, onSmsError);
            }

            @Override
            public Object invoke(Object p1) {
                this.sendSms((String) p1);
                return u_2.a;
            }
        }
