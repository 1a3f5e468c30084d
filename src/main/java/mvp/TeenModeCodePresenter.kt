/*
 * Both calls gather device ids before reaching the server: fetchOaid yields oaid, requestOaid
 * (given null and the phone) yields smengId, and only inside both callbacks is the request built
 * from those two and the Android id. Results reach the view only while it is attached.
 */
package mvp

import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter
import com.renvelix.tm.internal.SystemInfoManager

/**
 * Unlocks teen mode by SMS: sends a code to the user's phone and checks the code typed back, with
 * the same device ids as the SMS login.
 */
class TeenModeCodePresenter : WeakViewPresenter<TeenModeCodeView>() {
    fun sendSmsCode(phone: String) {
        SystemInfoManager.fetchOaid { oaid ->
            SystemInfoManager.requestOaid(null, phone) { smengId ->
                mapResponse(ApiClient.messageApi.sendSmsCode(phone, smengId, SystemInfoManager.getAndroidId(), oaid))
                    .subscribe({ view?.onModeResult() }, { view?.onRequestFailed(it) })
            }
        }
    }

    /**
     * Unlike sendSmsCode, phone may be null here. A failure goes to onVerifyFailed rather than
     * onRequestFailed, so the screen can tell which step failed.
     */
    fun verifySmsCode(phone: String?, code: String) {
        SystemInfoManager.fetchOaid { oaid ->
            SystemInfoManager.requestOaid(null, phone) { smengId ->
                mapResponse(ApiClient.messageApi.loginTeenageMode(phone, code, null, smengId, SystemInfoManager.getAndroidId(), oaid))
                    .subscribe({ view?.onTeenModeClosed() }, { view?.onVerifyFailed(it) })
            }
        }
    }
}
