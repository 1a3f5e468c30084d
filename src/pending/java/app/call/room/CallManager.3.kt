package app.call.room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.TextView
import app.chat.UserResourceStore
import app.chat.UserSession
import app.event.UserIdEvent
import app.floatview.FloatViewTracker
import app.floatwindow2.AppFloatManager
import app.json.ApiClient
import app.lifecycle.ActivityTracker
import app.rtc.CallController
import app.rtc.CallEventCallback
import toast.showToast
import toast.showToast as showToastMessage
import app.ui2.logDebug
import app.ui2.logError
import app.ui2.logError as logException
import app.ui2.logInfo
import app.ui2.logDebug as logTrace
import app.ui2.logWarn
import app.ui2.mapResponse
import app.ui2.hideView as setInvisible
import app.ui2.showCustomDialog
import app.ui2.showError as showErrorMessage
import app.ui2.showView
import app.util.SoundPlayer
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import com.renvelix.tm.entity.AudioUser
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.view.dialog.ChatCountdownDialog
import im.zego.zegoexpress.callback.IZegoEventHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 管理音视频通话状态和逻辑
@SuppressLint("StaticFieldLeak")
object CallManager {
    var handsFreeOn = true
        private set
    var micOn = true
        private set
    private var frontCamera = true        // true=前置，false=后置

    var currentUser: AudioUser? = null
        private set
    private var pendingUser: AudioUser? = null
    enum class AudioType { C2C, MATCH }      // 音频通话类型 ： C2C 用户对一用户的通话，MATCH 匹配中的对方
    var audioType = AudioType.C2C
        private set

    enum class CallState { IDLE, CALLING, ON_INVITED, TO_INVITED }
    var callState: CallState = CallState.IDLE
        private set

    /**
     * Weak references keep registered listeners from being held by this object. Cleared entries
     * are skipped through get()?.
     */
    private val listeners = mutableListOf<WeakReference<CallTimerListener>>()
    enum class DisplayMode { FULL, SMALL_FLOAT }
    private var displayMode = DisplayMode.FULL
    private var appContext: Context? = null

    // 状态标识
    private var chatType: Int = 1                  // 音视频类型 当前只要有2种 视频通话和语音通话
    private var isCaller = false                  // 是否是通话发起人
    /**
     * -1 means there is no peer.
     */
    var peerUserId: Int = -1                  // 另一个聊天人的id
        private set
    var roomId = ""                  // 房间ID
        private set
    private var streamId = ""
    private var remoteMuted = false
    var mainIsSelf = true
        private set
    var peerNewVersion = false
        private set
    /**
     * Starts as true, so no charge or settlement is sent until a call has been started.
     */
    private var callEnded = true  // 通话结束后不再发起扣费和结算请求
    private var volume = 0f
    private var duration = 0

    // 倒计时
    private var timeoutJob: Job? = null
    private var countdownJob: Job? = null
    private var priceCheckJob: Job? = null
    private var timerView: TextView? = null
    private var countdownSeconds = 20          //倒计时
    private var callStartTime = 0L

    private var previewView: View? = null
    private var remoteView: View? = null
    private var textureView: TextureView? = null
    private var selfView: View? = null
    private var peerView: View? = null

    private fun onRoomStatusChanged(status: Int, callback: (() -> Unit)?, result: Any?) {
        logInfo("请求改变匹配房间状态[$status]成功")
        callback?.invoke()
    }

    private fun onRoomStatusFailed(status: Int, e: Throwable) {
        logError("请求改变匹配房间状态[$status]失败：${e}")
        // Only a failed status 2 ends the call. Other statuses are just logged.
        if (status == 2) {
            finishCall()
            GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "呼叫失败") }
        }
    }


    // 拒绝、取消、挂断
    fun hangUpCall(isCrash: Boolean? = false) {
        when (callState) {
            CallState.ON_INVITED -> {
                logDebug("通话拒绝。。。。。isCrash：$isCrash")
                callEnded  = true
                CallController.getInstance(appContext, PickSugerApplication.instance).reject()
                // Sent before changeState(IDLE) because the reset clears roomId and currentUser.
                // With an empty roomId, changeC2CRoomStatus sends nothing.
                changeC2CRoomStatus(4)
                changeState(CallState.IDLE,"通话已挂断")
            }
            CallState.CALLING, CallState.TO_INVITED ->{
                logDebug("通话挂断。。。。。isCrash：$isCrash")
                // The state is not changed here. The engine listener's hangUp and onRemoteLeft
                // callbacks are what route into finishCall.
                CallController.getInstance(appContext, PickSugerApplication.instance).hangUp(isCrash ?: false)
            }
            else -> {
                // Sets IDLE directly instead of through changeState, so listeners are notified and
                // fields are reset, but no toast is shown.
                callState = CallState.IDLE
                listeners.forEach { it.get()?.onStateChanged(callState) }
                resetCallState()
            }
        }
    }

    fun endCall() {
        // C2C calls go through hangUpCall so the invite or engine is released. Match calls go
        // straight to finishCall.
        if (audioType == AudioType.C2C) {
            hangUpCall()
        } else {
            finishCall()
        }
    }

    fun stopCall() {
        if (audioType == AudioType.C2C) {
            hangUpCall()
        } else {
            finishCall()
        }
    }

    fun handleUnexpectedHangUp(uid: Int, mes: String?) {
        logWarn("因意外可能需要结束通话-$uid")
        // Hang-ups for any other user are ignored. mes is only logged.
        if (uid == peerUserId) {
            logWarn("因意外结束通话")
            endCall()
            if (mes != null && mes.isNotBlank()) {
                logWarn(mes)
            }
        }
    }

    // 注册 CallController 引擎监听
    fun registerEngineListener() {
        // Replaces any callback set earlier. A muted remote is treated as the low-balance signal.
        engineListener = object : CallEventCallback {
            override fun onReady() {}

            override fun onError(code: Int) {}

            override fun onStreamChanged(streamId: String?, userId: Int, added: Boolean) {}

            override fun onStart() {}

            override fun onJoinRoomSuccess(roomId: String?) {}
            override fun onRemoteError(code: Int) = hangUpCall()
            override fun onRemoteJoined(streamId: String, userId: Int) {
                this@CallManager.streamId = streamId
            }
            override fun hangUp() = finishCall()
            override fun onRemoteLeft() = finishCall()
            override fun onNetworkQuality(quality: Int) {}
            override fun onEngineStopped() = endCall()
            override fun onLocalLeft(streamId: String) {}
            override fun onRemoteMuted() = showLowBalanceDialog()
            override fun onDestroy() {}
            override fun onPause() {}
            override fun onResume() {}
        }
        CallController.getInstance(appContext, PickSugerApplication.instance).setCallback(engineListener)
    }

    fun startInvitedCall(chatType: Int, roomId: String?, selfView: View?, peerView: View?) {
        audioType = AudioType.C2C
        this.chatType = chatType
        callEnded = false
        this.selfView = selfView
        this.peerView = peerView
        when (callState) {
            CallState.IDLE -> {
                this.roomId = roomId ?: ""
                isCaller = true
                changeState(CallState.TO_INVITED,"正邀请通话")
                // currentUser must already be set, for example through setPeerUser. Otherwise the
                // id falls back to 0 and requestUserInfo stops the call.
                requestUserInfo(currentUser?.id ?: 0) {
                    updateViewsInInvite(selfView, peerView)
                }
            }
            CallState.ON_INVITED -> {
                // The coin balance is checked before any video is bound. If the check fails,
                // stopCall runs and the preview is never shown.
                checkCoinAccount {
                    updatePreview(selfView, peerView)
                }
            }

            else -> {}
        }
    }


    fun startMatchCall(chatType: Int, roomId: String, selfView: View?, peerView: View?) {
        audioType = AudioType.MATCH
        this.chatType = chatType
        this.roomId = roomId
        callEnded = false
        logDebug("开始匹配通话: nowChatType:${this.chatType} ,nowRoomId:${this.roomId}")
        this.selfView = selfView
        this.peerView = peerView
        // If the remote stream is already known from onRemoteJoined, it is played straight away.
        if (streamId.isNotEmpty()) {
            ZEGOEngineManager.startPlayStream(streamId, peerView)
        }
        when (callState) {
            CallState.IDLE -> {
                logDebug("开始匹配通话: 正在匹配用户")
                changeState(CallState.TO_INVITED,"正在匹配用户")
                isCaller = true

                CallController.getInstance(PickSugerApplication.instance, PickSugerApplication.instance).setActive(true)
                // 注册Zego监听器
                registerEventHandler()
                // 获取 RTC Token
                fetchRtcToken(this.roomId) { }
            }
            CallState.ON_INVITED -> {
                logDebug("开始匹配通话: 已经接受邀请")
                clearTimeoutJob()
                checkCoinAccount { updatePreview(this.selfView, this.peerView) }
            }
            else -> {}
        }
    }


    fun updateViewsInInvite(selfView: View?, peerView: View?) {
        if (audioType == AudioType.C2C && callState == CallState.TO_INVITED) {
            this.selfView = selfView
            this.peerView = peerView
            CallController.getInstance(appContext, PickSugerApplication.instance).bindInviteViews(peerView, selfView)
        }
    }

    fun startTimeoutWatch() {
        timeoutJob?.cancel()
        // The invitee gets 15 seconds and the caller 20. The loop stops early once the state
        // leaves the two invite states.
        countdownSeconds =
            when (callState) {
                CallState.ON_INVITED -> 15
                else -> 20
            }
        timeoutJob =
            GlobalScope.launch(Dispatchers.Main) {
                while (countdownSeconds > 0 &&
                    (callState == CallState.ON_INVITED || callState == CallState.TO_INVITED)
                ) {
                    delay(1000)
                    countdownSeconds--
                }
                // Only a C2C call that reaches exactly 0 is ended. Match calls and early exits
                // leave the state alone. The invitee rejects through hangUpCall and the caller
                // cancels through finishCall.
                if (countdownSeconds == 0 && (audioType == AudioType.C2C)) {
                    when (callState) {
                        CallState.ON_INVITED -> {
                            hangUpCall()
                        }
                        CallState.TO_INVITED -> {
                            finishCall()
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun clearTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
        // Restores the default used by the next startTimeoutWatch.
        countdownSeconds = 20
    }

    private fun checkCoinAccount(callback: (() -> Unit)?) {
        // The call is aborted only when both the peer object and the peer id are missing. Either
        // one alone is enough for the request.
        if (currentUser == null && peerUserId == -1) {
            stopCall()
            GlobalScope.launch(Dispatchers.Main) { showToast("金币账户异常") }
            return
        }
        logInfo(
            "检查金币账户：audioUser id=${currentUser?.id}, id=$peerUserId, " +
                "myId=${UserSession.getUserId()}, nowChatType=$chatType"
        )
        if (UserSession.isFemale()) {
            mapResponse(
                ApiClient.messageApi.checkWealth(
                    toUserId = currentUser?.id ?: peerUserId,
                    consumerId = UserSession.getUserId(),
                    audioOrVideoType = chatType //1语音 2视频
                )
            ).subscribe(
                {
                    callback?.invoke()
                },
                { e ->
                    logError("女生检查金币账户失败：$e")
                    stopCall()
                    GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "金币账户异常") }
                }
            )
        } else {
            mapResponse(
                ApiClient.messageApi.checkWealthV2(
                    consumerId = currentUser?.id ?: peerUserId,
                    audioOrVideoType = chatType
                )
            ).subscribe(
                {
                    callback?.invoke()
                },
                { e ->
                    logError("男生检查金币账户失败：$e")
                    stopCall()
                    GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "金币账户异常") }
                }
            )
        }
    }

    // 修改匹配房间状态（3 挂断，5 取消匹配）
    private fun requestRoomStatus(status: Int, callback: (() -> Unit)? = null) {
        // who is the inviter and which is the invitee, chosen by isCaller. The price is null when
        // currentUser is null. isReal is taken from the peer when this side called, and from the
        // user otherwise.
        val r: String
        val whoId: Int
        val whichId: Int
        val nowCharge: Int?
        val isReal: Int
        r = roomId
        whoId = if (isCaller) UserSession.getUserId() else peerUserId
        whichId = if (isCaller) peerUserId else UserSession.getUserId()
        val nowChatType = chatType
        nowCharge = if (isVoiceCall()) currentUser?.voicePrice else currentUser?.videoPrice
        isReal = if (isCaller) currentUser?.real ?: 0 else UserSession.getUser()?.real ?: 0
        logInfo("请求改变匹配房间状态：roomId=$r, who=$whoId, which=$whichId, status=$status, type=$nowChatType, price=$nowCharge, isReal=$isReal, duration=$duration")
        mapResponse(
            ApiClient.messageApi.startCall(r, whoId, status, whichId, nowChatType, nowCharge, duration, isReal)
        ).subscribe(
            { onRoomStatusChanged(status, callback, it) },
            { e -> onRoomStatusFailed(status, e) }
        )
    }

    private fun settleHistoryPoints(userId: Int?, userNick: String?) {
        logInfo("赚积分的人开始通话前请求结算历史积分：userId=$userId, userNick=$userNick")
        mapResponse(ApiClient.messageApi.settleHistoryPoints(userId, userNick)).subscribe(
            { },
            { e ->
                logError("赚积分的人开始通话前请求结算历史积分失败：$e")
                logException(e)
            }
        )
    }

    // 通话中结算
    private fun handleSettlement(duration: Int) {
        if (callState != CallState.CALLING) return
        var shouldSettle = true
        // With a new-version peer, this side settles only when peerNewVersion is false. Otherwise
        // the caller settles only if the user is female and the peer is a boy, and the invitee
        // settles whenever the user is female.
        if (isUserNewVersion()) {
            if (!peerNewVersion) {
                logInfo("对方是新版本，我要结算")
            } else {
                logInfo("对方是新版本，我不用结算")
                shouldSettle = false
            }
        } else {
            shouldSettle = if (isCaller) {
                UserSession.isFemale() && currentUser?.isBoy() == true
            } else {
                UserSession.isFemale()
            }
            logInfo("对方是老版本，我结算？$shouldSettle")
        }
        if (shouldSettle) {
            requestSettlement(duration)
        }
    }

    private fun requestSettlement(duration: Int) {
        val currentRoomId = roomId
        val whichId = UserSession.getUserId()
        val whoId = peerUserId
        val nick = currentUser?.nick.orEmpty()
        val nowChatType = chatType
        val price = if (isVoiceCall()) currentUser?.voicePrice ?: 0 else currentUser?.videoPrice ?: 0
        // callEnded is set by finishCall and resetCallState. Once it is set, no settlement request
        // goes out.
        if (callEnded == false) {
            logInfo("请求结算：roomId=$currentRoomId, inviterId=$whichId, inviteeId=$whoId, initiatorNick=$nick, type=$nowChatType, price=$price, duration=$duration")
            mapResponse(
                ApiClient.messageApi.settleMatch(currentRoomId, whichId, whoId, nick, nowChatType, price, duration)
            ).subscribe(
                {
                    logInfo("请求结算成功")
                },
                { e ->
                    logError("请求结算失败")
                    showErrorMessage(e, "通话过程异常")
                    if (audioType == AudioType.MATCH) {
                        finishCall()
                    } else {
                        hangUpCall()
                    }
                }
            )
        }
    }

    private fun requestCharge(duration: Int) {
        // Without a valid peer id there is nobody to charge, so the call is ended.
        if (peerUserId <= 0) {
            showToastMessage("网络异常，通话结束", 1)
            if (audioType == AudioType.MATCH) {
                finishCall()
            } else {
                hangUpCall()
            }
            return
        }
        val currentRoomId = roomId
        val whichId = UserSession.getUserId()
        val whoId = peerUserId
        val nick = currentUser?.nick ?: ""
        val nowChatType = chatType
        val price = if (isVoiceCall()) currentUser?.voicePrice ?: 0 else currentUser?.videoPrice ?: 0
        // A charge arriving after the call has ended is not sent. Instead it ends the call again
        // through the path that matches audioType.
        if (callEnded == false) {
            logInfo("请求扣费：roomId=$currentRoomId, inviterId=$whichId, inviteeId=$whoId, inviteeNick=$nick, type=$nowChatType, price=$price, duration=$duration")
            mapResponse(
                ApiClient.messageApi.chargeMatch(currentRoomId, whichId, whoId, nick, nowChatType, price, duration)
            ).subscribe(
                { },
                { e ->
                    logError("请求扣费失败：$e")
                    showErrorMessage(e, "通话过程异常")
                    if (audioType == AudioType.MATCH) {
                        finishCall()
                    } else {
                        hangUpCall()
                    }
                }
            )
        } else {
            showToastMessage("状态异常，通话已结束", 1)
            if (audioType == AudioType.MATCH) {
                finishCall()
            } else {
                hangUpCall()
            }
        }
    }


    fun isUserNewVersion() = currentUser?.isNewVersion() ?: false

    // 添加监听
    fun addListener(listener: CallTimerListener) {
        listeners.add(WeakReference(listener))
    }

    // 移除监听
    fun removeListener(listener: CallTimerListener) {
        // Also drops references whose listener has already been collected.
        listeners.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val ref = iterator.next()
                if (ref.get() == null) {
                    iterator.remove()
                } else if (ref.get() == listener) {
                    iterator.remove()
                }
            }
        }
    }

    // 状态变更（通知监听 + 处理释放）
    fun changeState(status: CallState, msg: String) {
        // Only real transitions act. Setting the current state again does nothing, including no
        // toast and no reset. Listeners are notified before the reset, so they still see the old
        // fields.
        logDebug("当前设置语音状态 status：${status.name} msg:${msg}")
        if (callState != status) {
            callState = status
            listeners.forEach { it.get()?.onStateChanged(status) }
            if (status == CallState.IDLE) {
                showToast(msg)
                resetCallState() // 重置变量
            }
            if (status == CallState.IDLE || status == CallState.CALLING) {
                SoundPlayer.instance.stop()
            }
        }
    }

    // 余额不足时提示
    private fun showLowBalanceDialog() {
        // Only applies during CALLING with peerNewVersion. A missing price counts as 0, which can
        // never be reported as low. Without a top activity, no dialog is shown.
        if (callState != CallState.CALLING || !peerNewVersion) return
        val lowBalance =
            (isVoiceCall() && UserResourceStore.coin2 < (currentUser?.voicePrice ?: 0)) ||
                (isVideoCall() && UserResourceStore.coin2 < (currentUser?.videoPrice ?: 0))
        if (!lowBalance) return
        val activity = ActivityTracker.getTopActivity() ?: return
        activity.showCustomDialog(ChatCountdownDialog(activity) { })
    }

    // 非空闲时显示悬浮窗
    fun checkPermissionsAndStart(activity: Activity, callback: (() -> Unit)? = null) {
        // Nothing is shown when idle. Clicking the float window restores FULL mode before callback
        // runs.
        if (isIdle()) return
        AppFloatManager.instance.show(
            activity,
            chatType,
            object : AppFloatManager.FloatWindowCallback {
                override fun onMicToggle() = toggleMicrophone()
                override fun onCameraToggle() = toggleCamera()
                override fun onHangUp() = endCall()
                override fun onFloatViewClick() {
                    resetDisplayMode()
                    callback?.invoke()
                }
            }
        )
    }

    //请求获取用户信息
    private fun requestUserInfo(userId: Int, callback: (() -> Unit)?) {
        // Ids are ordered inviter first, then invitee. A non-positive userId stops the call
        // without any request. peerUserId becomes -1 if the result has no id.
        when {
            userId > 0 -> {
                // 根据发起者身份确定 whoId 和 whichId
                val whoId = if (isCaller) UserSession.getUserId() else userId
                val whichId = if (isCaller) userId else UserSession.getUserId()

                logInfo("获取用户信息：whoId=$whoId, whichId=$whichId")

                mapResponse(ApiClient.messageApi.getCallingRights(whoId, whichId))
                    .subscribe(
                        { result ->
                            currentUser = result as AudioUser
                            peerUserId = currentUser?.id ?: -1
                            callback?.invoke()
                        },
                        { e ->
                            logError("获取用户信息失败：$e")
                            stopCall()
                            GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "通话过程异常") }
                        }
                    )
            }
            else -> {
                logDebug("获取用户信息出错，userId=$userId")
                stopCall()
            }
        }
    }
    //主要用于重置 音视频通话的状态，释放资源。
    private fun resetCallState() {
        logDebug("重置参数")
        priceCheckJob?.cancel()
        priceCheckJob = null
        clearTimeoutJob()
        //重置音视频的参数
        audioType = AudioType.C2C
        micOn = true
        handsFreeOn = true
        duration = 0
        callStartTime = 0L
        chatType = 1  // 重置通话类型
        isCaller = false

        if (peerUserId != -1) {
            // The event for the previous peer is posted before peerUserId is reset to -1. When
            // there was no peer, nothing is posted.
            org.greenrobot.eventbus.EventBus.getDefault().post(UserIdEvent(peerUserId))
        }
        peerUserId = -1
        volume = 0f
        currentUser = null
        roomId = ""
        streamId = ""
        remoteMuted = false
        peerNewVersion = false
        selfView = null
        peerView = null
        callEnded = true
        mainIsSelf = true

        countdownJob?.cancel()
        countdownJob = null

        // 重置UI状态
        resetDisplayMode()

        CallController.getInstance(PickSugerApplication.instance, PickSugerApplication.instance).setActive(false) //false 退出房间，是true进入房间

        handsFreeOn = true
        frontCamera = true
    }

    // 开启倒计时
    private fun startCountdown(countdownSeconds: Int, countdownMillis: Long = 10000) {
        // The total wait is countdownMillis plus countdownSeconds. For example, the default 10000
        // ms with 5 seconds gives 15 s. The job is launched without a dispatcher, so it runs on
        // Dispatchers.Default.
        countdownJob?.cancel()
        countdownJob = GlobalScope.launch {
            delay(countdownMillis)
            delay(countdownSeconds * 1000L)
            finishCall(isUserNewVersion())
        }
    }

    // 取消倒计时
    private fun cancelCountdown() {
        logDebug("销毁倒计时挂断")
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun fetchRtcToken(roomId: String, onFailed: (() -> Unit)? = null, onToken: (String) -> Unit) {
        logInfo("开始获取token：roomId=${roomId}, userId=${UserSession.getZegoUserId()}")
        mapResponse(ApiClient.messageApi.getZegoToken(UserSession.getZegoUserId(), roomId)).subscribe({ result ->
                onToken(result as String)
            },
            { e ->
                logError("获取rtc token失败：$e")
                stopCall()
                onFailed?.invoke()
                GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "通话过程异常") }
            }
        )
    }


    // 离开房间并添加原因
    private fun leaveRoom(reason: String) {
        // Logs out with the current streamId before changeState(IDLE) clears it.
        ZEGOEngineManager.logoutRoom(streamId = streamId)
        FloatViewTracker.detach()
        changeState(CallState.IDLE, reason)
    }

    fun buildStreamId(roomId: String): String {
        // For example, "room1" becomes "room1_" followed by the user's stream suffix.
        return roomId + "_" + UserSession.getStreamSuffix()
    }

    fun finishCall(isTwoVersion: Boolean = true, msg: String = "") {
        SoundPlayer.instance.stop()
        callEnded = true
        when (callState) {
            CallState.ON_INVITED -> {
                // With a blank msg, isTwoVersion picks the rejected text when true and the
                // cancelled text when false.
                leaveRoom(
                    if (msg.isBlank()) (if (isTwoVersion) "通话已拒绝" else "通话已取消") else msg
                )
            }
            CallState.CALLING -> {
                if (callStartTime != 0L) {
                    // Elapsed time is counted in whole seconds and truncated. For example, a start
                    // at 1,000,000 ms and an end at 1,065,500 ms gives 65. If startCallTimer never
                    // ran, the value stays 0.
                    duration = ((System.currentTimeMillis() - callStartTime) / 1000).toInt()
                }
                // Runs before leaveRoom because leaveRoom ends in changeState(IDLE), which resets
                // roomId, peerUserId, duration and currentUser. requestRoomStatus reads those
                // fields when it is called, so the order decides what the server receives.
                requestRoomStatus(3)
                leaveRoom("")
            }
            CallState.TO_INVITED -> {
                // Only the male side reports status 5 when cancelling a match.
                if (UserSession.isMale()) {
                    requestRoomStatus(5)
                }
                leaveRoom("匹配已取消")
            }
            CallState.IDLE -> {
                resetCallState()
            }
        }
    }

    fun updateAudioType(audioType: AudioType) {
        this.audioType = audioType
    }

    fun updateRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun updateChatType(chatType: Int) {
        this.chatType = chatType
    }

    fun isIdle() = callState == CallState.IDLE

    fun isVideoCall() = (chatType == 2)

    // 通话中扣费
    private fun handleCallingEnd(duration: Int) {
        if (callState != CallState.CALLING) {
            showToastMessage("状态异常，通话结束", 1)
            if (audioType == AudioType.MATCH) {
                finishCall()
            } else {
                hangUpCall()
            }
            return
        }
        var shouldCharge = false
        // Charging is the mirror of handleSettlement. In the new-version branch, charge happens
        // only when peerNewVersion is true, and settlement happens only when it is false.
        if (isUserNewVersion()) {
            if (peerNewVersion) {
                logInfo("对方是新版本，我要扣费")
                shouldCharge = true
            } else {
                logInfo("对方是新版本，我不用扣费")
            }
        } else {
            shouldCharge = if (isCaller) {
                // && binds tighter than ||, so a male caller is always charged. A female caller is
                // charged only when the peer is a girl.
                UserSession.isFemale() && currentUser?.isGirl() == true || UserSession.isMale()
            } else {
                UserSession.isMale() && currentUser?.isGirl() == true
            }
            logInfo("对方是老版本，我扣费？$shouldCharge")
        }
        if (shouldCharge) {
            requestCharge(duration)
        }
    }

    fun muteRemoteVideo() {
        // Only applies during CALLING. When muted, remoteView is shown in place of the video.
        if (callState != CallState.CALLING) return
        remoteMuted = true
        ZEGOEngineManager.getZEGOEngine().mutePlayStreamVideo(streamId, true)
        listeners.forEach { it.get()?.onDisplayChanged(true, mainIsSelf) }
        remoteView?.showView()
    }

    fun unmuteRemoteVideo() {
        if (callState != CallState.CALLING) return
        remoteMuted = false
        ZEGOEngineManager.getZEGOEngine().mutePlayStreamVideo(streamId, false)
        listeners.forEach { it.get()?.onDisplayChanged(false, mainIsSelf) }
        remoteView?.setInvisible()
    }

    // 改变C2C房间状态
    private fun changeC2CRoomStatus(status: Int, duration: Int? = null, callback: ((Throwable?) -> Unit)? = null) {
        // Ids fall back to 0 without currentUser. When roomId is empty, no request is made and
        // callback is never invoked.
        val r: String
        val whoId: Int
        val whichId: Int
        val nowCharge: Int?
        val isReal: Int
        r = roomId
        whoId = if (isCaller) UserSession.getUserId() else currentUser?.id ?: 0
        whichId = if (isCaller) currentUser?.id ?: 0 else UserSession.getUserId()
        nowCharge = if (isVoiceCall()) currentUser?.voicePrice else currentUser?.videoPrice
        isReal = if (isCaller) currentUser?.real ?: 0 else UserSession.getUser()?.real ?: 0
        logInfo("请求改变C2C房间状态 roomId=$r, who=$whoId, which=$whichId, status=$status, duration=$duration, price=$nowCharge, real=$isReal")
        if (r.isNotEmpty()) {
            mapResponse(
                ApiClient.messageApi.updateAudioVideoRoomStatus(
                    roomId = r,
                    status = status,
                    inviterId = whoId,
                    inviteeId = whichId,
                    price = nowCharge,
                    duration = duration,
                    real = isReal
                )
            ).subscribe(
                {
                    logInfo("改变C2C房间状态[$status]成功")
                    callback?.invoke(null)
                },
                { e ->
                    logError("改变C2C房间状态[$status]失败：$e")
                    callback?.invoke(e)
                }
            )
        }
    }

    // 切换大小画面
    fun swapViews() {
        logTrace("切换画面: 自己的画面：$selfView, 别人的画面：$peerView")
        // Flips which side is main, swaps the two views, then rebinds them, so listeners see the
        // new mainIsSelf.
        mainIsSelf = !mainIsSelf
        val temp = selfView
        selfView = peerView
        peerView = temp
        updatePreview(selfView, peerView)
    }

    fun updatePreview(selfView: View?, peerView: View?) {
        this.selfView = selfView
        this.peerView = peerView

        if (audioType == AudioType.C2C) {
            //C2C通话播放
            CallController.getInstance(appContext, PickSugerApplication.instance).bindViews(
                selfView,
                peerView
            )
        } else {
            //匹配流播放
            ZEGOEngineManager.startPreview(selfView)
            // The remote stream is played only when there is both a view and a known streamId.
            if (peerView != null && streamId.isNotEmpty()) ZEGOEngineManager.startPlayStream(streamId, peerView)
        }
        listeners.forEach { it.get()?.onDisplayChanged(remoteMuted, mainIsSelf) }
    }

    fun updateCallState(status: CallState) {
        callState = status
        // Unlike changeState, this method neither notifies listeners nor resets on IDLE. It only
        // stops the ringing sound.
        if (status == CallState.IDLE || status == CallState.CALLING) {
            SoundPlayer.instance.stop()
        }
    }

    fun isVoiceCall() = (chatType == 1)  //语音通话


    private fun checkAudioStreamNow(callID: String, channelID: String) {
        logInfo("音频流检测")
        mapResponse(ApiClient.messageApi.checkVoiceContent(callID, channelID))
            .subscribe(
                {
                    logInfo("音频流检测成功")
                },
                { e ->
                    logError("音频流检测失败：$e")
                    logException(e)
                }
            )
    }
    private fun checkVideoStreamNow(callID: String, channelID: String) {
        logInfo("视频流检测")
        mapResponse(ApiClient.messageApi.checkVideoContent(callID,channelID)).subscribe(
            {
                logInfo("视频流检测成功")
            },
            { e ->
                logError("视频流检测失败：$e")
                logException(e)
            }
        )
    }

    fun setPeerUser(user: AudioUser) {
        currentUser = user
        peerUserId = user.id ?: -1
    }

    // 退出小窗模式
    fun resetDisplayMode() {
        if (displayMode != DisplayMode.SMALL_FLOAT) return
        timerView = null
        previewView = null
        textureView = null
        remoteView = null
        AppFloatManager.instance.hide()
        displayMode = DisplayMode.FULL
    }


    // 麦克风开关
    fun toggleMicrophone(callback: ((Boolean) -> Unit)? = null) {
        if (micOn) {
            micOn = false
            ZEGOEngineManager.setMicrophone(true)
            showToast("麦克风已关闭")
        } else {
            micOn = true
            ZEGOEngineManager.setMicrophone(false)
            showToast("麦克风已开启")
        }
        callback?.invoke(micOn)
    }


    // 免提开关
    fun toggleHandsFree(callback: ((Boolean) -> Unit)? = null) {
        if (handsFreeOn) {
            handsFreeOn = false
            ZEGOEngineManager.setHandsFree(false)
            showToast("免提已关闭")
        } else {
            handsFreeOn = true
            ZEGOEngineManager.setHandsFree(true)
            showToast("免提已开启")
        }
        callback?.invoke(handsFreeOn)
    }


    // 摄像头切换
    fun toggleCamera(callback: ((Boolean) -> Unit)? = null) {
        if (frontCamera) {
            frontCamera = false
            ZEGOEngineManager.setFrontCamera(false)
            showToast("切换到后置摄像头")
        } else {
            frontCamera = true
            ZEGOEngineManager.setFrontCamera(true)
            showToast("切换到前置摄像头")
        }
        callback?.invoke(frontCamera)
    }

    // 开始通话计时
    fun startCallTimer() {
        // 避免重复启动定时器
        if (priceCheckJob != null) return // 已经有定时器在运行，直接返回
        // The early return keeps the first start time if this is called again. resetCallState
        // clears priceCheckJob, so the next call can start a new timer.
        callStartTime = System.currentTimeMillis() // 记录通话开始时间，用于时长计算

        priceCheckJob?.cancel()
        priceCheckJob = null
        priceCheckJob = GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(1000)
                // Shows whole seconds since callStartTime, for example 65 after 65.5 s.
                timerView?.text = ((System.currentTimeMillis() - callStartTime) / 1000).toString()
            }
        }
    }


    // CallController 的回调
    private var engineListener: CallEventCallback? = null

    private fun registerEventHandler() {
        ZEGOEngineManager.setEventHandler(object : IZegoEventHandler() {})
    }

}
