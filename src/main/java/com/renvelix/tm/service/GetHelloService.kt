/*
 * Runs a background service that starts a coroutine when created: after 5 seconds it requests
 * greet messages 7 times at 3–5 second gaps, then 8 times at 60–100 second gaps, then stops
 * itself. The job is kept in pushJob so that onDestroy can cancel it, and each request only logs
 * its outcome.
 */
package com.renvelix.tm.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.json.ApiClient
import app.ui2.logDebug as d
import app.ui2.mapResponse
import kotlinx.coroutines.*

class GetHelloService : Service() {

    // Null until onCreate launches the coroutine; onDestroy cancels it so that pending delays
    // stop.
    private var pushJob: Job? = null

    override fun onCreate() {
        d("GetHelloService onCreate")
        super.onCreate()

        pushJob = GlobalScope.launch(Dispatchers.IO) {// 启动协程
            d("启动协程")

            delay(5000)//延迟5秒才开始推送第一波

            d("开始推送第一波")// 第一波推送：3-5秒间隔
            // Here each request comes before its delay, while the second wave below waits first,
            // so each of its requests follows a 60–100 second pause.
            repeat(7) {
                getHello()
                val delayTime = (3..5).random() // 随机延迟 3-5秒
                d("第一波第${it + 2}个：${delayTime}s")
                delay(delayTime * 1000L)
            }

            d("开始推送第二波")// 第二波推送：60-100秒间隔
            repeat(8) {
                val delayTime = (60..100).random() // 随机延迟 60-100秒
                d("第二波第${it + 8}个：${delayTime}s")
                delay(delayTime * 1000L)
                getHello()
            }
            d("推送结束")

            withContext(Dispatchers.Main) {
                d("GetHelloService stopSelf")
                stopSelf() // 7+8个请求推送完成，停止服务
            }
        }
    }

    override fun onDestroy() {
        d("GetHelloService onDestroy")
        pushJob?.cancel() // 取消协程

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d("GetHelloService onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private suspend fun getHello() {
        withContext(Dispatchers.Main) {// 切换到主线程（UI线程）
            d("推送用户")
            mapResponse(ApiClient.messageApi.getGreetMessages()).subscribe(
                { d("接口成功") },
                { d(it.message) }
            )
        }
    }
}
