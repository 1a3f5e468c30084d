/*
 * Pushes CallManager.callState to each listener; references whose get() returns null are skipped.
 */
package app.call.room

class NotifyChatListenersAction {
    fun notifyChatListeners() {
        for (ref in CallManager.listeners) {
            ref.get()?.onStateChanged(CallManager.callState)
        }
    }
}
