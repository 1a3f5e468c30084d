/*
 * Callbacks a call screen implements. Only onStateChanged must be written; the others default to
 * doing nothing.
 */
package app.call.room

import com.renvelix.tm.entity.AudioUser

/**
 * 通话页监听：CallManager 通过弱引用通知通话状态、时长、对方信息和画面变化
 */
interface CallTimerListener {
    fun onStateChanged(status: CallManager.CallState)

    // 通话时长（每秒）
    fun showCallDuration(time: String) {}

    fun showUserInfo(user: AudioUser?) {}

    // 对方画面关闭或大小画面切换
    fun onDisplayChanged(remoteMuted: Boolean, mainIsSelf: Boolean) {}

    fun onMediaStateChanged(audioOn: Boolean, videoOn: Boolean) {}
}
