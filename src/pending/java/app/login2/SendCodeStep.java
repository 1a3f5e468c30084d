package app.login2;

import Q6.u_2;

import c7.l_2;

import com.renvelix.tm.internal.SystemInfoManager;

import d7.m_2;

        /**
         * First step of the SMS flow. It takes the String from fetchOaid as the token and passes
         * it on.
         */
        final class SendCodeStep extends m_2 implements l_2 {
            final String phone;
            final LoginPresenter presenter;

            SendCodeStep(String phone, LoginPresenter presenter) {
                super(1);
                this.phone = phone;
                this.presenter = presenter;
            }

            public final void onTokenReady(String token) {
                // The String that requestOaid yields becomes smengId in SendSmsCallback.sendSms.
                SystemInfoManager.INSTANCE.requestOaid(null, this.phone,
                        new SendSmsCallback(this.phone, token, this.presenter));
            }

            /**
             * The argument must be a String, or the cast throws ClassCastException.
             */
            @Override
            public Object invoke(Object p1) {
                this.onTokenReady((String) p1);
                return u_2.a;
            }
        }
