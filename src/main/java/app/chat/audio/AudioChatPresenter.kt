/*
 * Asks the server to create the call room and reports the outcome to the view, which the presenter
 * holds weakly.
 */
package app.chat.audio

import app.json.ApiClient
import app.ui2.mapResponse
import app.ui2.showError
import com.renvelix.tm.base.WeakViewPresenter

/**
 * 一对一通话：向服务器建立通话房间
 */
class AudioChatPresenter : WeakViewPresenter<AudioChatView>() {

    // 建房：roomId 本地生成，userId 为被邀请者，callType 1 语音 2 视频
    fun createCallRoom(roomId: String, userId: Int, callType: Int) {
        mapResponse(ApiClient.messageApi.updateMessageRoom(roomId, userId, callType)).subscribe({
            view?.onRoomJoined(roomId)
        }, { e ->
            showError(e, "呼叫失败")
            // On failure the view first closes its loading state, then gets the error; a view that
            // is already gone gets nothing.
            view?.onCallEnded()
            view?.onError(e)
        })
    }
}
