/*
 * Gathers the device ids through a chain of callbacks, oaid first and then smengId for the number,
 * and only then requests the SMS code.
 */
package mvp

import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter
import com.renvelix.tm.internal.SystemInfoManager

/**
 * Sends the SMS login code to the number typed on the phone screen, with the same device ids as
 * the code request of the SMS screen (app.login2.LoginPresenter.sendSmsCode).
 */
class PhonePresenter : WeakViewPresenter<PhoneView>() {
    fun submitPhone(phone: String) {
        SystemInfoManager.fetchOaid { oaid ->
            SystemInfoManager.requestOaid(null, phone) { smengId ->
                mapResponse(ApiClient.messageApi.sendSmsCode(phone, smengId, SystemInfoManager.getAndroidId(), oaid))
                    .subscribe({ view?.onPhoneReady(phone) }, {
                        // Each call checks the view again, since the response may arrive after the
                        // view is gone.
                        view?.onError(it)
                        view?.onRequestFailed()
                    })
            }
        }
    }
}
