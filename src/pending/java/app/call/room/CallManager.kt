package app.call.room

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.TextView
import app.activity.ActivityTracker
import app.callkit.CallController
import app.callkit.CallEventCallback
import app.chat.UserResourceStore
import app.event.ErrorEvent
import app.floatwindow2.AppFloatManager
import toast.showToast
import app.ui2.formatDuration
import app.ui2.hideView as gone
import app.ui2.logDebug
import app.ui2.logInfo
import app.ui2.logDebug as logTagged
import app.ui2.logWarn
import app.ui2.openPermissionSettings
import app.ui2.parsePiDanId
import app.ui2.logDebug as printLog
import app.ui2.runOnMain
import app.ui2.showView as show
import app.ui2.showRemindDialog
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import com.renvelix.tm.R
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.RemindItem
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 通话状态管理单例
 */
object CallManager {

    /** 扣费请求成功后更新本地资源 */
    internal val onChargeSuccess: (BalanceChange?) -> Unit = { change ->
        printLog("请求扣费成功")
        UserResourceStore.applyResourceChange(change!!, peerUserId)
    }

    internal val onHistorySettleSuccess: (BalanceChange?) -> Unit = {
        printLog("赚积分的人开始通话前请求结算历史积分成功")
    }

    /**
     * 通话计时：通话中每秒刷新时长显示，
     * 每分钟第1秒扣费，整分钟结算，第30秒检查余额
     */
    fun onTimeUp() {
        // Each call launches its own loop with its own counter starting at 0. Nothing shown here
        // ends the loop; it keeps running after the call goes idle, and only the display step
        // checks the state.
        GlobalScope.launch(Dispatchers.Main) {
            var callDuration = 0
            while (true) {
                // The duration is only shown while CALLING and while a listener or the float timer
                // exists. Charging, settling and balance checks run in every state.
                if ((listeners.isNotEmpty() || timerView != null) && callState == CallState.CALLING) {
                    val timeText = formatDuration(callDuration)
                    for (ref in listeners) {
                        ref.get()?.showCallDuration(timeText)
                    }
                    timerView?.text = timeText
                }

                // With a 1 s tick, the second within the minute decides the action. At 61 (sec 1)
                // a charge is made, at 90 (sec 30) the balance is checked, and at 120 (sec 0) the
                // minute is settled.
                val sec = callDuration % 60
                if (sec == 1) {
                    chargeCall(callDuration)
                }

                // Without the non-zero check, second 0 would count as a finished minute and settle
                // before any time has passed.
                if (callDuration != 0 && sec == 0) {
                    trySettleCall(callDuration)
                }

                if (sec == 30) {
                    checkChargeStart()
                }

                // The delay comes before the increment, so the first tick shows and handles
                // duration 0.
                delay(1000L)
                callDuration++
            }
        }
    }

    /** 悬浮窗操作结果回调 */
    internal class FloatWindowCallback(
        private val activity: Activity,
        private val onSuccess: (() -> Unit)?,
    ) : (AppFloatManager.Action, View?) -> Unit {
        override fun invoke(action: AppFloatManager.Action, view: View?) {
            when (action) {
                AppFloatManager.Action.CLICK -> {
                    when (audioType) {
                        AudioType.C2C -> {
                            // A voice call returns early so the video page is not also started.
                            // Other audio types ignore the click.
                            if (isVoiceCall) {
                                AudioChatActivity.start(ActivityTracker.currentActivity(), 1, 1)
                                return
                            }
                            VideoChatActivity.start(ActivityTracker.currentActivity(), 3, 1)
                        }

                        AudioType.MATCH -> {
                            if (isVoiceCall) {
                                AudioChatActivity.start(ActivityTracker.currentActivity(), 2, 2)
                                return
                            }
                            VideoChatActivity.start(ActivityTracker.currentActivity(), 3, 2)
                        }

                        else -> Unit
                    }
                }

                AppFloatManager.Action.OPEN -> checkPermissionsAndStart(activity, onSuccess)

                AppFloatManager.Action.NO_OPEN -> showRemindDialog(
                    activity,
                    RemindItem("此功能需要浮窗权限\n前往设置？"),
                ) { openPermissionSettings(activity) }

                AppFloatManager.Action.SUCCESS -> {
                    CallManager.logWarn("创建悬浮窗成功")
                    // previewView is set before onSuccess runs and before the activity finishes.
                    previewView = view
                    onSuccess?.invoke()
                    activity.finish()
                    if (isVoiceCall) {
                        // The cast throws if the float view is null or is not a TextView.
                        runOnMain { timerView = view as TextView }
                        if (audioType == AudioType.C2C && callState == CallState.TO_INVITED) {
                            timerView?.text = "等待接听"
                        }
                    } else {
                        val videoView: TextureView? = view?.findViewById(R.id.platform_video_view)
                        floatMaskView = view?.findViewById<View>(2131364159)
                        // C2C renders the remote video through CallController. Other types play
                        // the stored streamId into the view only when it exists.
                        if (audioType == AudioType.C2C) {
                            CallController.getInstance(context, PickSugerApplication.instance)
                                .renderRemoteVideo(callState == CallState.CALLING, videoView)
                            val waitingView = previewView?.findViewById<View>(R.id.ll_waiting_text)
                            if (callState == CallState.TO_INVITED && waitingView != null) {
                                waitingView.show()
                            }
                        } else if (videoView != null) {
                            ZEGOEngineManager.startPlayStream(streamId, videoView)
                        }
                        if (floatWindowVis) {
                            floatMaskView?.show()
                        } else {
                            floatMaskView?.gone()
                        }
                    }
                    // The mode switches only after the float content is wired up.
                    displayMode = DisplayMode.SMALL_FLOAT
                }

                else -> Unit
            }
        }
    }

    /** 用新 token 刷新即构房间 */
    internal class RoomTokenRefresher(private val roomId: String) : (String) -> Unit {
        override fun invoke(token: String) {
            ZEGOEngineManager.refreshRoomToken(roomId, token)
        }
    }

    /** 拉取对方信息后推流 */
    internal class LoadPeerThenPublishAction(private val roomId: String) : () -> Unit {
        override fun invoke() {
            // Publishing waits until the peer's info has been fetched.
            fetchUserInfo(peerUserId, PublishStreamAction(roomId))
        }
    }

    /** 开始计时、推流并打开对应的通话页 */
    internal class PublishStreamAction(private val roomId: String) : () -> Unit {
        override fun invoke() {
            onTimeUp()
            // Publishing uses the trimmed room id, while the page receives the raw roomId.
            ZEGOEngineManager.startPublishStream(createTrimmedRoomId(roomId))
            val activity = ActivityTracker.currentActivity()
            // With no current activity, the timer and publish still run but no page opens. A
            // chatType other than 1 or 2 opens nothing.
            if (activity != null) {
                if (chatType == 1) {
                    AudioChatActivity.start(activity, 1, 2, roomId)
                    return
                }
                if (chatType == 2) {
                    VideoChatActivity.start(activity, 1, 2, roomId)
                }
            }
        }
    }

    /** 通话事件回调 */
    class CallEventListener : CallEventCallback {
        override fun onDismissCall() {
            runOnMain(block = DismissCallAction)
        }

        override fun onCallRejected(calleeUserName: String?) {
            // C2C room status codes here: 3 ended (with duration), 4 rejected, 5 canceled, 6 no
            // response or timeout.
            changeC2CRoomStatus(4)
            changeState(CallState.IDLE, "已拒绝")
        }

        override fun onCallEnd(duration: Long, roomId: String) {
            logDebug("onCallEnd")
            logDebug("执行挂断")
            changeC2CRoomStatus(3, duration.toInt())
            changeState(CallState.IDLE, "")
        }

        override fun onNoResponse(call: String?) {
            changeC2CRoomStatus(6)
            changeState(CallState.IDLE, "对方无回应")
            logDebug("onNoResp:$call")
        }

        override fun onEnterRoom(channelName: String?) {
            roomId = channelName ?: ""
            startCountdownOf(1, 20000L)
            logDebug("进入了即构房间 roomID = $roomId")
        }

        override fun onStreamStateChanged(streamId: String?, close: Boolean) {
            // The stream id is stored even when the stream closes. A close only cancels the
            // countdown.
            CallManager.streamId = streamId ?: ""
            if (close) {
                cancelCountdownOf()
                return
            }

            logWarn("音视频流变化会走这个回调")
            // Only a small C2C video float re-renders and hides the waiting text here.
            if (displayMode == DisplayMode.SMALL_FLOAT && audioType == AudioType.C2C && isVideoCall) {
                val videoView = previewView?.findViewById<TextureView>(R.id.platform_video_view)
                if (videoView != null) {
                    CallController.getInstance(context, PickSugerApplication.instance)
                        .renderRemoteVideo(callState == CallState.CALLING, videoView)
                }
                // 隐藏等待文字
                previewView?.findViewById<View>(R.id.ll_waiting_text)?.visibility = View.GONE
            }
        }

        override fun onUserEnter(peerId: String?) {
            // 对方进入房间
            peerUserId = if (peerId != null) parsePiDanId(peerId) else 0
            handsFree = true
            // This cancels the 20000 ms countdown started in onEnterRoom once the peer arrives.
            cancelCountdownOf()
            changeState(CallState.CALLING, "正在通话中")
            // Historical points are only settled when the peer is not on the new version.
            if (!isPeerNewVersion) {
                loadSettlementHistory(currentUser?.id, currentUser?.nick)
            }
            onTimeUp()
            logDebug("onUserEnter$peerId")
        }

        override fun onCallingTimeout() {
            changeC2CRoomStatus(6)
            changeState(CallState.IDLE, "时间已超时")
            logInfo("onCallingTimeout")
        }

        override fun onCallCanceled() {
            changeC2CRoomStatus(5)
            changeState(CallState.IDLE, "通话已取消")
        }

        override fun onError(error: String?) {
            // 推流失败只记录，不挂断
            if ("PUBLISH_STREAM_FAIL" == error) {
                logTagged("PUBLISH_STREAM_FAIL", error)
                return
            }
            changeState(CallState.IDLE, "")
            EventBus.getDefault().post(
                ErrorEvent(
                    returnCode = error,
                    errorTime = 1000L
                )
            )
        }

        override fun onLineBusy(fromUserId: String?) {
            logDebug("onLineBusy$fromUserId")
        }

        override fun onInvited(
            sponsor: String?,
            list: List<String>?,
            isFromGroup: Boolean,
            callType: Int,
            roomId: String,
            isExpired: Boolean,
        ) {
            logInfo("onInvited sponsor$sponsor isFromGroup $isFromGroup callType$callType")
            if (sponsor != null) {
                // A null sponsor ignores the invite entirely.
                GlobalScope.launch(Dispatchers.Main) {
                    // 匹配邀请中被取消时先退出匹配房间
                    if (audioType == AudioType.MATCH && callState == CallState.ON_INVITED) {
                        ZEGOEngineManager.logoutRoom(streamId = CallManager.streamId)
                        reset()
                        showToast("对方已取消", 1)
                        delay(1000L)
                        ActivityTracker.currentActivity()?.finish()
                    }

                    audioType = AudioType.C2C
                    peerUserId = parsePiDanId(sponsor)
                    CallManager.roomId = roomId
                    chatType = callType
                    changeState(CallState.ON_INVITED, "邀请通话中")
                    // The sponsor id is parsed again for the fetch; it is the same value stored in
                    // peerUserId above.
                    fetchUserInfo(parsePiDanId(sponsor), OpenInvitedChatAction(callType))
                }
            }
        }

        override fun onRemoteVideoPaused(streamId: String?, isDownWard: Boolean) {
            logDebug("对方视频开始中断了。。。。倒计时挂断开始")
            startCountdownOf(1)
        }

        override fun onTokenExpiring(roomId: String) {
            logWarn("roomid:$roomId token即将过期")
            refreshRoomToken(roomId) { token ->
                CallController.getInstance(context, PickSugerApplication.instance)
                    .renewToken(roomId, token)
            }
        }

        override fun onRemoteStreamAdded(streamId: String) {
            // Video calls play the video stream and audio calls play only audio, both within the
            // current roomId.
            if (isVideoCall) {
                playVideoStream(roomId, streamId)
                return
            }
            playAudioStream(roomId, streamId)
        }

        override fun onRemoteAudioPaused(streamId: String?, isDownWard: Boolean) {
            logDebug("对方语音开始中断了。。。。倒计时挂断开始")
            startCountdownOf(1)
        }
    }
}
