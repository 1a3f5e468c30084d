/*
 * Starts both login flows by handing a step object to SystemInfoManager.fetchOaid: SendCodeStep to
 * request an SMS code, and LoginStep to log in with phone and code.
 */
package app.login2;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.internal.SystemInfoManager;

public final class LoginPresenter extends WeakViewPresenter<LoginView> {
    public void sendSmsCode(String phone) {
        SystemInfoManager.INSTANCE.fetchOaid(new SendCodeStep(phone, this));
    }

    public void login(String phone, String code) {
        SystemInfoManager.INSTANCE.fetchOaid(new LoginStep(phone, code, this));
    }
}
