/*
 * Keeps a corrected clock by storing the gap between the server's time and the device's monotonic
 * uptime. startSyncTime runs a loop on the main thread that asks the server once a minute, and
 * each successful reply recomputes timeOffset. getSyncedTime adds that offset to the current
 * uptime, but returns the device wall clock until a reply has set a positive offset. A callback
 * registered beforehand runs once when the next request ends, whether it succeeds or fails.
 */
package app.chat

import android.os.SystemClock
import app.json.ApiClient
import app.ui2.mapResponse
import app.ui2.runOnMain as runOnUi
import com.renvelix.tm.entity.SyncTimeBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 系统时间同步管理
 * 1. 校准server时间
 * 2. syncedTime = timeOffset + SystemClock.elapsedRealtimeNanos() / 1_000_000
 * 3. 内部维护一个时间偏移量来解决本地时间不准的问题
 */
object SyncTimeManager {

    private var syncJob: Job? = null
    private var failureCallback: (() -> Unit)? = null
    private var timeOffset = 0L

    /**
     * 开启全局循环
     * 每分钟向服务器请求一次时间
     */
    fun startSyncTime(){
        // Cancelling any earlier loop keeps repeated starts from stacking several request loops.
        syncJob?.cancel()
        syncJob= GlobalScope.launch(Dispatchers.Main){
            while (true){

                requestServerTime()
                delay(1000L*60)
            }
        }
    }


    /**
     * 向服务器拿时间
     * 请求结束后（成功或失败）调用一次 failureCallback 并清空
     */
    private fun requestServerTime(){
        mapResponse(ApiClient.messageApi.getServerTime())
               .subscribe({ r: SyncTimeBean ->
                   runOnUi(block= { updateTimeOffset((r.timestamp*1_000).toDouble()) })
                   failureCallback?.invoke()
                   failureCallback=null
               }, {
                   failureCallback?.invoke()
                   failureCallback=null
               })
    }

    /**
     * 更新时间偏移量：偏移量 = 服务器时间戳 - 开机以来的单调时间
     * 不修改系统时间，记录差值
     */
    private fun updateTimeOffset(serverTimeMillis: Double) {

        timeOffset = serverTimeMillis.toLong() - SystemClock.elapsedRealtimeNanos() / 1_000_000
    }

    /**
     * 获取同步后的时间
     * 即: timeOffset + elapsedRealtime
     */
    fun getSyncedTime(): Long {
        val nowTimeMillis = System.currentTimeMillis()
        // A zero offset means no reply has been applied yet.
        if (timeOffset <= 0L) {
            // 未同步时返回systemTime
            return nowTimeMillis
        }
        // This uptime keeps counting through sleep and ignores changes to the wall clock, so the
        // result stays tied to the server's clock between syncs.
        return timeOffset + SystemClock.elapsedRealtimeNanos() / 1_000_000
    }

    /** Whether the sync loop started by startSyncTime is running. */
    fun isRunning(): Boolean = syncJob?.isActive == true

    /** Stops the sync loop; the offset found so far stays. */
    fun stop() {
        syncJob?.cancel()
        syncJob = null
    }

    /**
     * 判断是否需要同步
     */
    fun needsSync(): Boolean = timeOffset <= 0L

    /**
     * 注册回调，下一次同步请求结束（成功或失败）后调用一次
     */
    fun registerFailureCallback(cb: () -> Unit) {
        // This replaces any callback still waiting, so only the last one registered runs.
        failureCallback = cb
    }
}
