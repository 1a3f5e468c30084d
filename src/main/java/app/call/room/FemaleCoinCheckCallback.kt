/*
 * Reacts to the result of a coin-account check: true runs the optional callback and stops there,
 * while false ends the call.
 */
package app.call.room

import toast.ToastUtils2
import app.ui2.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FemaleCoinCheckCallback(
    private val callback: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(`is`: Boolean) {
        logDebug("女生检查金币账户成功：" + `is`)
        if (`is`) {
            callback?.invoke()
            return
        }
        // The call ends at once and only the toast waits 1.5 seconds, launched on GlobalScope with
        // the main dispatcher.
        CallManager.endCall()
        GlobalScope.launch(Dispatchers.Main) {
            delay(1500)
            ToastUtils2.showToast(this, "对方金币不足，暂无法接听", 1)
        }
    }
}
