/*
 * Queues incoming chat messages and shows them one at a time as a floating toast view over the
 * current activity, then hides the last one after a delay. addMessage adds to pendingMessages and
 * starts one coroutine loop on the main dispatcher, which takes each message, swaps the visible
 * toast for a new ToastNewMsgView, and waits 400 ms before the next. The paused flag is set when
 * the chat, audio chat or video chat screen resumes and cleared when it pauses; register must be
 * called with the Application for these callbacks to run.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import lifecycle.ActivityTracker
import com.renvelix.tm.ui.message.chat.ChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity
import com.renvelix.tm.view.ToastNewMsgView
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object MessageToastManager : Application.ActivityLifecycleCallbacks {

    /**
     * The toast currently attached to a window; showToast moves it into previousView before
     * replacing it.
     */
    private var currentView: View? = null
    private var previousView: View? = null

    /**
     * Starts false, so toasts show until one of the chat screens resumes.
     */
    private var paused = false
    private val pendingMessages = ArrayDeque<V2TIMMessage>()

    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private var loopJob: Job? = null

    /**
     * While true, addMessage only enqueues, and the running loop's while condition picks up the
     * new message.
     */
    private var loopRunning = false


    private fun removeView(view: View?) {
        ToastWindowHelper.removeFromWindow(
            ActivityTracker.currentActivity(),
            view
        )
    }

    fun addMessage(v2TIMMessage: V2TIMMessage) {
        // While paused the message is dropped, not kept for later.
        if (paused) return
        pendingMessages.add(v2TIMMessage)
        startLoop()
    }

    fun clearMessages() {
        pendingMessages.clear()
    }

    // 聊天界面恢复时调用：清空队列、暂停Toast并移除当前Toast
    fun resumeToasts() {
        clearMessages()
        disableToasts()
        removeView(currentView)
    }

    // 隐藏当前Toast
    fun hideCurrentToast() {
        removeView(currentView)
    }

    // 注册生命周期回调
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    // 启用Toast
    fun enableToasts() {
        paused = false
    }

    // 暂停Toast
    fun disableToasts() {
        paused = true
    }

    private fun showToast(message: V2TIMMessage) {
        val activity = ActivityTracker.currentActivity()
        if (activity != null) {
            val toastView = ToastNewMsgView(activity)
            toastView.setMessage(message)
            // Removing the old view before adding the new one keeps only one toast from this
            // manager on screen in the same activity.
            previousView = currentView
            currentView = toastView
            removeView(previousView)
            ToastWindowHelper.addToWindow(
                toastView,
                ActivityTracker.currentActivity()
            )
        }
    }

    private fun startLoop() {
        if (loopRunning) return   // ✅ 已经在跑就直接 return
        loopRunning = true

        // A previous job may still be in its 4 s hide delay; cancelling it stops that hide, so the
        // timer restarts after the newest toast instead of removing it early.
        loopJob?.cancel()
        loopJob = scope.launch {
            while (pendingMessages.isNotEmpty()) {
                // 从队列头部取出消息
                val message = pendingMessages.removeFirst()
                // 在当前 Activity 中显示 Toast
                showToast(message)
                // 延迟后处理下一条消息
                delay(400)
            }
            loopRunning = false   // ✅ 没消息了再置 false
            // 4秒后隐藏当前显示的Toast
            delay(4000)
            removeView(currentView)
        }
    }

    // ===== 生命周期回调 =====
    override fun onActivityResumed(activity: Activity) {
        // Entering a chat screen discards queued messages, blocks new ones and hides the visible
        // toast.
        if (activity is ChatActivity || activity is AudioChatActivity || activity is VideoChatActivity) {
            resumeToasts()
        }
    }

    /**
     * Leaving a chat screen lets addMessage queue toasts again.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is ChatActivity || activity is AudioChatActivity || activity is VideoChatActivity) {
            enableToasts()
        }
    }

    // 其余空实现
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


}
