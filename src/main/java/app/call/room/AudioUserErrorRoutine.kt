/*
 * Waits 1500 ms inside the caller's coroutine, then passes the stored throwable to showError on
 * the given scope.
 */
package app.call.room

import app.ui2.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AudioUserErrorRoutine(
    private val throwable: Throwable,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(1500)
        scope.showError(throwable)
    }
}
