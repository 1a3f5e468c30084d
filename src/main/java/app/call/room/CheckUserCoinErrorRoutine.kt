/*
 * Suspends for 1500 ms, then reports the stored throwable through showError together with a fixed
 * retry message.
 */
package app.call.room

import app.ui2.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CheckUserCoinErrorRoutine(
    private val throwable: Throwable,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(1500)
        scope.showError(throwable, "未知错误，请重试")
    }
}
