package app.chat.audio

import com.renvelix.tm.base.ErrorView

/**
 * 语音、视频通话页
 */
interface AudioChatView : ErrorView {
    // 通话房间已建立，可以发起邀请
    fun onRoomJoined(roomId: String)

    // 建房请求结束（关闭加载框）
    fun onCallEnded()
}
