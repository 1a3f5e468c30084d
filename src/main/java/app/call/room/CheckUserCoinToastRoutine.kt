/*
 * Suspends for 1500 ms, then shows a fixed retry toast through ToastUtils2; no throwable is
 * involved.
 */
package app.call.room

import toast.ToastUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CheckUserCoinToastRoutine {
    suspend fun run(scope: CoroutineScope) {
        delay(1500)
        ToastUtils2.showToast(scope, "未知错误，请重试", 1)
    }
}
