package app.call.room

import android.view.View
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.thirdparty.zego.IZEGOMatchListener
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import media.CallViewManager
import app.chat.UserSession
import app.ui2.logDebug as logD
import app.ui2.logError
import app.ui2.logWarn as logW
import util.toIdString
import toast.showToast as toast

object CallManager {

    // Reacts to room, stream and network events of the ZEGO engine during a match call
    private val matchListener = object : IZEGOMatchListener {
        override fun onAudioBreakOccur(streamId: String) {
            // Only a break on the stream being played starts the hang-up countdown; breaks on
            // other streams are ignored.
            if (streamId == nowPlayStreamId) {
                logD("对方音频开始中断了。。。。倒计时挂断开始")
                startBadNetJob(2)
            }
        }

        override fun onAudioBreakResume(streamId: String) {
            // Any resume stops the countdown, whichever stream it came from.
            stopBadNetJob()
        }

        override fun onDeviceError(errorMsg: String) {
            toast(errorMsg, 1)
            finishCall()
        }

        override fun onMediaStreamIncrease(roomId: String, streamList: List<String>) {
            nowPlayStreamId = streamList.first()
            logD("匹配有流进入 nowPlayStreamId")
            if (nowPlayStreamId.length > 0) {
                ZEGOEngineManager.startPlayStream(nowPlayStreamId, remotePlayView)
                // The return keeps a video call from also starting the audio chat below.
                if (usesVideo()) {
                    startVideoChat(nowRoomId, peerIdFromRoom(roomId))
                    return
                }
                startAudioChat(nowRoomId, peerIdFromRoom(roomId))
            }
        }

        override fun onMediaStreamReduce(roomId: String, streamList: List<String>) {}

        override fun onMineNetworkQuality(upstreamQuality: Int, downstreamQuality: Int) {}

        override fun onMyselfEnterRoomSuccess() {}

        override fun onOtherNetworkQuality(userId: String, upstreamQuality: Int, downstreamQuality: Int) {
            // Any quality report from the peer counts as a sign of life and cancels the countdown.
            stopBadNetJob()
        }

        override fun onPublishStreamFail(streamID: String, errorCode: Int) {
            logError("PUBLISH_STREAM_FAIL", errorCode)
            finishCall()
        }

        override fun onTokenWillExpire(roomId: String, remainSeconds: Int) {
            logW("onTokenWillExpire roomId=$roomId nowRoomId=$nowRoomId")
            // The token is renewed for the room named by the event, which may differ from
            // nowRoomId.
            requestToken(roomId, onToken = { token -> ZEGOEngineManager.renewToken(roomId, token) })
        }

        override fun onUserEnterRoomFail(msg: String) {
            finishCall(msg = msg)
        }

        override fun onUserExit(roomId: String, userList: List<String>) {
            onPeerExit("")
        }

        override fun onUsersEnter(roomId: String, userList: List<String>) {
            changeState(CallState.CALLING, "已接收通话")
            cancelCallTimeout()
            otherUserId = userList.first().toInt()
            logD("匹配有用户进入 $otherUserId")
            sendCallSignal(2) { onPeerEntered(roomId) }
            // The countdown starts as soon as the peer enters and runs until a network quality
            // report or a resume event stops it.
            startBadNetJob(2)
        }

        override fun onVideoBreakOccur(streamId: String) {
            if (streamId == nowPlayStreamId) {
                logD("对方视频开始中断了。。。。倒计时挂断开始")
                startBadNetJob(2)
            }
        }

        override fun onVideoBreakResume(streamId: String) {
            stopBadNetJob()
        }
    }

    private val noOpAction: () -> Unit = {}

    // Accepts the call on the server, then joins with the room token
    private fun acceptVideoAction(localView: View, remoteView: View): () -> Unit = {
        updateCallStatus(2, onResult = { e ->
            if (e != null) {
                // On failure no token is requested, so the call is never joined.
                onAcceptFailed()
            } else {
                // The token is requested only after the server has accepted the call.
                requestToken(nowRoomId, onToken = { token ->
                    CallViewManager.getInstance(context, PickSugerApplication.getApp()).joinVideo(localView, remoteView, token)
                    changeState(CallState.CALLING, "已接收通话")
                })
            }
        })
    }

    private fun startCallAction(roomId: String, callType: Int, localView: View, remoteView: View): () -> Unit = {
        fetchToken(roomId, {
            // When the token cannot be fetched, status 5 is reported and the state falls back to
            // IDLE.
            updateCallStatus(5)
            changeState(CallState.IDLE, "")
        }, { token ->
            val viewManager = CallViewManager.getInstance(context, PickSugerApplication.getApp())
            val tencentId: CharSequence? = otherUser?.tencentId
            // Prefer the Tencent id of the peer, fall back to the numeric user id
            val peerId = if (tencentId != null && tencentId.length != 0) {
                otherUser?.tencentId
            } else {
                otherUser?.id?.toIdString()
            }
            viewManager.startCall(peerId, roomId, callType, localView, remoteView, token)
        })
    }

    // Ends the call when the network has not recovered after the delay
    private fun badNetTimeout(delayMs: Long, type: Int): suspend CoroutineScope.() -> Unit = {
        delay(delayMs)
        logD("协程挂断")
        if (delayMs == 10000L) {
            // The toast shows only for the 10000 ms timeout, not for other delays.
            toast("网络不佳，通话已结束")
        }
        if (type == 1) {
            // Type 1 hangs up; every other type finishes the call.
            hangUp()
        } else {
            finishCall()
        }
    }

    private val loginAction: () -> Unit = {
        prepareLogin()
        val app = PickSugerApplication.getApp()
        CallViewManager.getInstance(app, app).setCalling(true)
        requestToken(nowRoomId, onToken = { token ->
            ZEGOEngineManager.loginRoom(nowRoomId, UserSession.getUserId(), usesVideo(), localStreamId, token)
        })
    }

    /**
     * The call timer starts right after the login call, without waiting for its result.
     */
    private val loginWithToken: (String) -> Unit = { token ->
        ZEGOEngineManager.loginRoom(nowRoomId, UserSession.getUserId(), usesVideo(), localStreamId, token)
        startCallTimer()
    }
}
