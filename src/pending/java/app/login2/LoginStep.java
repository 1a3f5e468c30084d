package app.login2;

import Q6.u_2;

import c7.l_2;

import com.renvelix.tm.internal.SystemInfoManager;

import d7.m_2;

        /**
         * First step of the login flow. It takes the String from fetchOaid as the token and
         * carries phone and code forward.
         */
        final class LoginStep extends m_2 implements l_2 {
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
                // The String that requestOaid yields becomes smengId in
                // LoginCallback.loginWithCode.
                SystemInfoManager.INSTANCE.requestOaid(null, this.phone,
                        new LoginCallback(phone, code, token, presenter));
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
