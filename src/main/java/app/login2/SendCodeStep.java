/*
 * First step of the SMS-code chain, passed to fetchOaid by LoginPresenter.sendSmsCode. invoke
 * casts its argument to String and uses it as the token. onTokenReady calls requestOaid with a
 * null first argument and the phone, handing over a SendSmsCallback that carries the phone, token
 * and presenter.
 */
package app.login2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.internal.SystemInfoManager;

import kotlin.jvm.internal.Lambda;

        final class SendCodeStep extends Lambda implements Function1 {
            final String phone;
            final LoginPresenter presenter;

            SendCodeStep(String phone, LoginPresenter presenter) {
                super(1);
                this.phone = phone;
                this.presenter = presenter;
            }

            public final void onTokenReady(String token) {
                SystemInfoManager.INSTANCE.requestOaid(null, this.phone,
                        new SendSmsCallback(this.phone, token, this.presenter));
            }

            @Override
            public Object invoke(Object p1) {
                this.onTokenReady((String) p1);
                return Unit.INSTANCE;
            }
        }
