/*
 * Caches one flag from the server's match pattern; the flag starts false.
 */
package app.chat

import app.event.MatchSwitchChangedEvent
import app.json.ApiClient
import org.greenrobot.eventbus.EventBus

/**
 * Whether random matching is open, as the server's match pattern says. A fetch that changes it
 * posts MatchSwitchChangedEvent.
 */
object MatchSwitchStore {
    private var enabled = false

    fun isMatchEnabled(): Boolean = enabled

    fun fetchMatchSwitch() {
        ApiClient.messageApi.getMatchPattern().subscribe({
            val open = it.requireData().status == 1
            // The event is posted only on a change. Any status other than 1 reads as closed, and a
            // failed fetch keeps the old value.
            if (open != enabled) {
                enabled = open
                EventBus.getDefault().post(MatchSwitchChangedEvent())
            }
        }, { })
    }
}
