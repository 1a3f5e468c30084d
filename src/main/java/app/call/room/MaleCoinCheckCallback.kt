/*
 * Reacts to a coin-account check: true runs the optional callback, while false ends the call and,
 * 1.5 seconds later on the main dispatcher, toasts which side is short.
 */
package app.call.room

import toast.ToastUtils2
import app.ui2.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaleCoinCheckCallback(
    private val callback: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(`is`: Boolean) {
        logDebug("男生检查金币账户成功：" + `is`)
        if (`is`) {
            callback?.invoke()
            return
        }
        // Read before endCall runs; true selects the message that the user's own coins are short,
        // false the other party's.
        val selfPaying = CallManager.isSelfPaying()
        CallManager.endCall()
        val str = if (selfPaying) "金币不足，暂无法接听" else "对方金币不足，暂无法接听"
        GlobalScope.launch(Dispatchers.Main) {
            delay(1500)
            ToastUtils2.showToast(this, str, 1)
        }
    }
}
