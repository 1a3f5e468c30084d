package app.call.room

import kotlinx.coroutines.delay

class TimeoutControlRoutine {
    suspend fun run() {
        // Counts down once per second until the invitation expires
        while (CallManager.countdownSeconds > 0) {
            delay(1000)
            CallManager.countdownSeconds = CallManager.countdownSeconds - 1
        }
        // Only the caller reports the end; both sides leave the room. If the countdown is already
        // zero, this runs at once.
        if (CallManager.isCaller) {
            CallManager.notifyCallEnd(6)
        }
        CallManager.leaveRoomOf("邀请超时")
    }
}
