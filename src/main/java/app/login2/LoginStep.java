/*
 * First step of the login chain, passed to fetchOaid by LoginPresenter.login. invoke casts its
 * argument to String and treats it as the token. onTokenReady then calls requestOaid with a null
 * first argument and the phone, handing over a LoginCallback that carries the phone, code, token
 * and presenter to the next step.
 */
package app.login2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.internal.SystemInfoManager;

import kotlin.jvm.internal.Lambda;

        final class LoginStep extends Lambda implements Function1 {
            final String phone;
            final String code;
            final LoginPresenter presenter;

            LoginStep(String phone, String code, LoginPresenter presenter) {
                super(1);
                this.phone = phone;
                this.code = code;
                this.presenter = presenter;
            }

            public final void onTokenReady(String token) {
                SystemInfoManager.INSTANCE.requestOaid(null, this.phone,
                        new LoginCallback(phone, code, token, presenter));
            }

            @Override
            public Object invoke(Object p1) {
                this.onTokenReady((String) p1);
                return Unit.INSTANCE;
            }
        }
