/*
 * Logs that the RTC token arrived, then forwards the token unchanged to the wrapped callback.
 */
package app.call.room

import app.ui2.logDebug

class RtcTokenCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(rtcToken: String) {
        logDebug("获取rtc token成功")
        callback(rtcToken)
    }
}
