/*
 * Holds one process-wide voice/video call session and moves it between the IDLE, TO_INVITED,
 * ON_INVITED and CALLING states. There are two paths. C2C calls go through CallController, whose
 * events arrive in CallEventListener. MATCH calls log into a room directly with ZEGOEngineManager,
 * whose events arrive in matchListener. Server requests (calling rights, coin checks, room status,
 * charge, settlement, tokens) are chained through subscribe callbacks: success starts the next
 * step and most failures end the call. Every session field is shared mutable state that
 * resetCallState clears when changeState reaches IDLE. Screens learn of changes through weakly
 * held CallTimerListener entries and an optional floating window, while GlobalScope coroutines on
 * the main dispatcher run the invite timeout, the per-second billing loop and the hang-up
 * countdowns.
 */
package app.call.room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.TextView
import app.chat.LoadingDialogHolder
import app.chat.UserResourceStore
import app.chat.UserSession
import app.event.ErrorEvent
import app.event.UserIdEvent
import app.floatview.FloatViewTracker
import app.floatwindow2.AppFloatManager
import app.json.ApiClient
import app.ui2.formatDuration
import app.ui2.hideView as gone
import app.ui2.hideView as setInvisible
import app.ui2.logDebug
import app.ui2.logDebug as logD
import app.ui2.logDebug as logTagged
import app.ui2.logDebug as logTrace
import app.ui2.logDebug as printLog
import app.ui2.logError
import app.ui2.logError as logException
import app.ui2.logInfo
import app.ui2.logWarn
import app.ui2.logWarn as logW
import app.ui2.mapResponse
import app.ui2.openPermissionSettings
import app.ui2.parsePiDanId
import app.ui2.runOnMain
import app.ui2.showCustomDialog
import app.ui2.showError as showErrorMessage
import app.ui2.showRemindDialog
import app.ui2.showView
import app.ui2.showView as show
import app.util.SoundPlayer
import callapi.CallController
import callapi.CallEventCallback
import com.renvelix.thirdparty.zego.IZEGOMatchListener
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import com.renvelix.tm.R
import com.renvelix.tm.entity.AudioUser
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.RemindItem
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity
import com.renvelix.tm.view.dialog.ChatCountdownDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import org.greenrobot.eventbus.EventBus
import toast.showToast
import toast.showToast as showToastMessage
import toast.showToast as toast

/**
 * 通话状态管理单例
 */
// 管理音视频通话状态和逻辑
@SuppressLint("StaticFieldLeak")
object CallManager {
    /**
     * Java callers read this as isHandsFreeOn(). It is written only here, by toggleHandsFree, by
     * onUserEnter and by resetCallState, which sets it back to true.
     */
    @get:JvmName("isHandsFreeOn")
    var handsFreeOn = true
        private set
    /**
     * Java callers read this as isMicOn(). Only toggleMicrophone and resetCallState change it.
     */
    @get:JvmName("isMicOn")
    var micOn = true
        private set
    private var frontCamera = true        // true=前置，false=后置

    /**
     * The peer's profile. It supplies the voice and video prices, ids, gender and version flags
     * used by billing. When it is null after a reset, prices fall back to 0 or null and ids fall
     * back to 0 or peerUserId.
     */
    var currentUser: AudioUser? = null
    internal var pendingUser: AudioUser? = null
    internal var needCharge = false            // 自己是否付费方（通话权益接口返回）
    enum class AudioType { C2C, MATCH }      // 音频通话类型 ： C2C 用户对一用户的通话，MATCH 匹配中的对方
    /**
     * Chooses the engine path for most operations: C2C uses CallController and MATCH uses
     * ZEGOEngineManager directly. endCall and the failure handlers also branch on it.
     * resetCallState puts it back to C2C.
     */
    var audioType = AudioType.C2C
        private set

    /**
     * TO_INVITED is set when this side starts an invite or a match, ON_INVITED when an invite
     * arrives, CALLING once the peer is connected, and IDLE when no call is active.
     */
    enum class CallState { IDLE, CALLING, ON_INVITED, TO_INVITED }
    /**
     * Java callers read this as getState(). Writes go through changeState, updateCallState or the
     * IDLE branch of hangUpCall. Only changeState notifies listeners and resets the session.
     */
    @get:JvmName("getState")
    var callState: CallState = CallState.IDLE
        private set

    /**
     * Weak references, so a registered screen that is destroyed without calling removeListener is
     * not kept alive. Every notification uses get()?, so cleared entries are skipped, but they are
     * pruned only in removeListener.
     */
    internal val listeners = mutableListOf<WeakReference<CallTimerListener>>()
    enum class DisplayMode { FULL, SMALL_FLOAT }
    /**
     * Becomes SMALL_FLOAT when FloatWindowCallback reports SUCCESS. resetDisplayMode is the only
     * place that returns it to FULL and hides the window.
     */
    private var displayMode = DisplayMode.FULL
    private var appContext: Context? = null

    // 状态标识
    private var chatType: Int = 1                  // 音视频类型 当前只要有2种 视频通话和语音通话
    /**
     * Fixes the order of the who/which ids sent by requestRoomStatus, changeC2CRoomStatus and
     * requestUserInfo, and picks the gender rules in handleSettlement and handleCallingEnd.
     */
    internal var isCaller = false                  // 是否是通话发起人
    /**
     * -1 means no peer. requestCharge treats any value of 0 or less as a broken session and ends
     * the call. resetCallState posts it in a UserIdEvent before clearing it.
     */
    var peerUserId: Int = -1                  // 另一个聊天人的id
        private set
    /**
     * Empty when no call is active. changeC2CRoomStatus sends nothing while it is empty.
     */
    var roomId = ""                  // 房间ID
        private set
    /**
     * Id of the remote stream being played. onStreamStateChanged and onMediaStreamIncrease set it.
     * Muting, replaying into new views and room logout all use it.
     */
    private var streamId = ""
    /**
     * Set by muteRemoteVideo and unmuteRemoteVideo. It is passed to listeners in onDisplayChanged
     * and decides whether the floating window shows its mask.
     */
    private var remoteMuted = false
    @get:JvmName("isMainSelf")
    var mainIsSelf = true
        private set
    @get:JvmName("isPeerNewVersion")
    var peerNewVersion = false
        private set
    /**
     * startInvitedCall and startMatchCall set it to false. requestCharge and requestSettlement
     * send nothing once it is true, and finishCall sets it before tearing down.
     */
    private var callEnded = true  // 通话结束后不再发起扣费和结算请求
    internal var volume = 0f
    /**
     * Call length in seconds. finishCall computes it just before requestRoomStatus(3) sends it,
     * and reset sets it back to 0.
     */
    private var duration = 0

    // 倒计时
    private var timeoutJob: Job? = null
    /**
     * Shared by startCountdown and startBadNetJob, so starting either one cancels whichever
     * countdown was pending. cancelCountdown stops both kinds.
     */
    private var countdownJob: Job? = null
    /**
     * Loop started by startCallTimer. A non-null value means the loop is already running, which
     * blocks a second start.
     */
    private var priceCheckJob: Job? = null
    /**
     * The per-second billing and display loop from onTimeUp. resetCallState cancels it.
     */
    private var timeUpJob: Job? = null
    /**
     * Text view inside the floating voice window. The startCallTimer and onTimeUp loops write to
     * it while the window is shown.
     */
    private var timerView: TextView? = null
    /**
     * Seconds left before an unanswered invite ends. startTimeoutWatch sets it to 15 or 20, and
     * clearTimeoutJob restores 20.
     */
    internal var countdownSeconds = 20          //倒计时
    /**
     * Epoch milliseconds set by startCallTimer. 0 means the timer never started, so finishCall
     * then keeps duration at 0.
     */
    private var callStartTime = 0L

    /**
     * Root view of the floating window, stored on SUCCESS. The C2C stream callbacks look up the
     * video and waiting-text views inside it.
     */
    private var previewView: View? = null
    private var floatMaskView: View? = null
    private var remoteView: View? = null
    private var textureView: TextureView? = null
    private var selfView: View? = null
    private var peerView: View? = null

    /**
     * Success handler for requestRoomStatus. The response is ignored and the callback runs the
     * next step; after status 2 that step loads the peer and publishes.
     */
    private fun onRoomStatusChanged(status: Int, callback: (() -> Unit)?, result: Any?) {
        logInfo("请求改变匹配房间状态[$status]成功")
        callback?.invoke()
    }

    private fun onRoomStatusFailed(status: Int, e: Throwable) {
        logError("请求改变匹配房间状态[$status]失败：${e}")
        // A failed status 2 request, sent from onUsersEnter once the match peer joins, ends the
        // call and shows the error on the main thread. Failures for other statuses are only
        // logged.
        if (status == 2) {
            finishCall()
            GlobalScope.launch(Dispatchers.Main) { showErrorMessage(e, "呼叫失败") }
        }
    }


    // 拒绝、取消、挂断
    fun hangUpCall(isCrash: Boolean? = false) {
        // An incoming invite is rejected locally: the server is told status 4 and the state goes
        // straight to IDLE. For CALLING and TO_INVITED only CallController is asked to hang up;
        // the IDLE transition comes from the CallEventListener callbacks. A null isCrash is passed
        // as false.
        when (callState) {
            CallState.ON_INVITED -> {
                logDebug("通话拒绝。。。。。isCrash：$isCrash")
                callEnded  = true
                CallController.getInstance(appContext, PickSugerApplication.instance).rejectCall()
                changeC2CRoomStatus(4)
                changeState(CallState.IDLE,"通话已挂断")
            }
            CallState.CALLING, CallState.TO_INVITED ->{
                logDebug("通话挂断。。。。。isCrash：$isCrash")
                CallController.getInstance(appContext, PickSugerApplication.instance).hangUp(isCrash ?: false)
            }
            else -> {
                // In the IDLE case the state is written directly instead of through changeState,
                // so listeners are notified and the session is reset even though the state did not
                // change, and no toast is shown.
                callState = CallState.IDLE
                listeners.forEach { it.get()?.onStateChanged(callState) }
                resetCallState()
            }
        }
    }

    /**
     * C2C calls are ended through CallController via hangUpCall. Match calls go through
     * finishCall, which logs out of the ZEGO room and reports the room status.
     */
    fun endCall() {
        if (audioType == AudioType.C2C) {
            hangUpCall()
        } else {
            finishCall()
        }
    }

    /**
     * Same branching as endCall. The coin, user-info and token failure paths call it to abort a
     * call that is being set up.
     */
    fun stopCall() {
        if (audioType == AudioType.C2C) {
            hangUpCall()
        } else {
            finishCall()
        }
    }

    /**
     * An event for any uid other than the current peer is ignored, so a stale notice about another
     * user cannot end this call. The message is only logged.
     */
    fun handleUnexpectedHangUp(uid: Int, mes: String?) {
        logWarn("因意外可能需要结束通话-$uid")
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
        // Creates the CallEventListener once and reuses it on later registrations, so
        // CallController always holds the same callback instance.
        engineListener = engineListener ?: CallEventListener()
        CallController.getInstance(appContext, PickSugerApplication.instance).setCallEventCallback(engineListener)
    }

    /**
     * Handles both directions of a C2C call. From IDLE it sends an invite; from ON_INVITED it
     * accepts one after the coin check. In any other state the views and flags are stored but
     * nothing else happens.
     */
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
                // If currentUser is null the id becomes 0, and requestUserInfo then stops the call
                // instead of inviting.
                requestUserInfo(currentUser?.id ?: 0) {
                    updateViewsInInvite(selfView, peerView)
                    // startCallAction only builds a lambda, and the trailing () runs it at once:
                    // it fetches the token and then starts the call in CallController.
                    startCallAction(this.roomId, chatType, selfView, peerView)()
                }
            }
            CallState.ON_INVITED -> {
                // The accept runs only inside the coin-check callback. acceptVideoAction then
                // reports status 2 and joins with a fresh token.
                checkCoinAccount {
                    updatePreview(selfView, peerView)
                    acceptVideoAction(selfView, peerView)()
                }
            }

            else -> {}
        }
    }


    /**
     * Match calls skip CallController's call flow. From IDLE this side logs into the room and
     * waits for matchListener.onUsersEnter; from ON_INVITED it joins after the coin check.
     */
    fun startMatchCall(chatType: Int, roomId: String, selfView: View?, peerView: View?) {
        audioType = AudioType.MATCH
        this.chatType = chatType
        this.roomId = roomId
        callEnded = false
        logDebug("开始匹配通话: nowChatType:${this.chatType} ,nowRoomId:${this.roomId}")
        this.selfView = selfView
        this.peerView = peerView
        // A stream already known from an earlier step, for example after returning from the
        // floating window, is replayed into the new peer view.
        if (streamId.isNotEmpty()) {
            ZEGOEngineManager.startPlayStream(streamId, peerView)
        }
        when (callState) {
            CallState.IDLE -> {
                logDebug("开始匹配通话: 正在匹配用户")
                changeState(CallState.TO_INVITED,"正在匹配用户")
                isCaller = true

                CallController.getInstance(PickSugerApplication.instance, PickSugerApplication.instance).setInCall(true)
                // 注册Zego监听器
                registerEventHandler()
                // 获取 RTC Token
                fetchRtcToken(this.roomId, onToken = loginWithToken)
            }
            CallState.ON_INVITED -> {
                logDebug("开始匹配通话: 已经接受邀请")
                // Stops the ring timeout first, so it cannot end the call while the coin check is
                // still waiting for the server.
                clearTimeoutJob()
                checkCoinAccount {
                    updatePreview(this.selfView, this.peerView)
                    loginAction()
                }
            }
            else -> {}
        }
    }


    /**
     * New views are taken only while a C2C invite is outgoing. In other states these arguments are
     * ignored.
     */
    fun updateViewsInInvite(selfView: View?, peerView: View?) {
        if (audioType == AudioType.C2C && callState == CallState.TO_INVITED) {
            this.selfView = selfView
            this.peerView = peerView
            CallController.getInstance(appContext, PickSugerApplication.instance).setViews(peerView, selfView)
        }
    }

    /**
     * Counts down once per second while ringing. Example: TO_INVITED starts at 20. If the state
     * leaves ON_INVITED/TO_INVITED at 7, the loop exits with 7 and nothing else happens. At 0 a
     * C2C invite is rejected through hangUpCall (ON_INVITED) or cancelled through finishCall
     * (TO_INVITED). Match calls only stop counting.
     */
    fun startTimeoutWatch() {
        timeoutJob?.cancel()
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

    /**
     * Putting the counter back to 20 means a later startTimeoutWatch starts fresh, and a cancelled
     * loop cannot satisfy its countdownSeconds == 0 test.
     */
    private fun clearTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
        countdownSeconds = 20
    }

    /**
     * The peer id prefers the profile id and falls back to peerUserId. Users for whom
     * UserSession.isFemale() is true call checkWealth with their own id as well; everyone else
     * calls checkWealthV2. Responses go to the gender-specific callback class together with
     * callback. A failed request stops the call and shows the error.
     */
    private fun checkCoinAccount(callback: (() -> Unit)?) {
        // Aborts only when neither a profile nor a peer id is known. If either one exists, the
        // check goes to the server.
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
                    currentUser?.id ?: peerUserId,
                    UserSession.getUserId(),
                    chatType //1语音 2视频
                )
            ).subscribe(
                {
                    FemaleCoinCheckCallback(callback)(it)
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
                    currentUser?.id ?: peerUserId,
                    chatType
                )
            ).subscribe(
                {
                    MaleCoinCheckCallback(callback)(it)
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
        // Example: a caller with own id 10 and peer 20 sends who=10 and which=20; the callee sends
        // the same pair because the roles swap. The price is the voice or video price chosen by
        // chatType, and isReal comes from the caller's record in both cases.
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

    /**
     * Fire-and-forget: nothing waits for the result, and a failure is only logged.
     */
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
        // Settlement runs only while CALLING. If the profile reports a new version, this side
        // settles unless peerNewVersion is also true. Otherwise a female user settles as callee,
        // or as caller only when the peer is a boy; any male user gets false.
        if (callState != CallState.CALLING) return
        var shouldSettle = true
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

    /**
     * Here who is the peer and which is this user. Once callEnded is set nothing is sent. A failed
     * request ends the call through finishCall for MATCH or hangUpCall for C2C.
     */
    private fun requestSettlement(duration: Int) {
        val currentRoomId = roomId
        val whichId = UserSession.getUserId()
        val whoId = peerUserId
        val nick = currentUser?.nick.orEmpty()
        val nowChatType = chatType
        val price = if (isVoiceCall()) currentUser?.voicePrice ?: 0 else currentUser?.videoPrice ?: 0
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

    /**
     * Unlike requestSettlement, a missing peer id or an already-ended call does not skip silently:
     * it shows a toast and ends the call. A successful response goes to onChargeSuccess.
     */
    private fun requestCharge(duration: Int) {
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
        if (callEnded == false) {
            logInfo("请求扣费：roomId=$currentRoomId, inviterId=$whichId, inviteeId=$whoId, inviteeNick=$nick, type=$nowChatType, price=$price, duration=$duration")
            mapResponse(
                ApiClient.messageApi.chargeMatch(currentRoomId, whichId, whoId, nick, nowChatType, price, duration)
            ).subscribe(
                { onChargeSuccess(it) },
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


    /**
     * False while no peer profile is loaded, so handleCallingEnd and handleSettlement then use the
     * gender rules.
     */
    fun isUserNewVersion() = currentUser?.isNewVersion() ?: false

    // 添加监听
    fun addListener(listener: CallTimerListener) {
        // Duplicates are not checked, so a listener added twice is notified twice until
        // removeListener drops both entries.
        listeners.add(WeakReference(listener))
    }

    // 移除监听
    fun removeListener(listener: CallTimerListener) {
        // Removes every entry for this listener and, in the same pass, any entry whose target has
        // already been collected.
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
        // The log line is written even when the state does not change.
        logDebug("当前设置语音状态 status：${status.name} msg:${msg}")
        // Setting the current state again does nothing, so listeners, the toast and resetCallState
        // run once per real transition. Reaching IDLE or CALLING also stops SoundPlayer.
        if (callState != status) {
            callState = status
            listeners.forEach { it.get()?.onStateChanged(status) }
            if (status == CallState.IDLE) {
                showToast(msg)
                resetCallState() // 重置变量
            }
            if (status == CallState.IDLE || status == CallState.CALLING) {
                SoundPlayer.instance().stop()
            }
        }
    }

    // 余额不足时提示
    private fun showLowBalanceDialog() {
        // Runs only while CALLING with a new-version peer. Example: voice call with voicePrice 50
        // and coin2 30, so the dialog opens on the current activity; with coin2 60 nothing
        // happens.
        if (callState != CallState.CALLING || !peerNewVersion) return
        val lowBalance =
            (isVoiceCall() && UserResourceStore.coin2 < (currentUser?.voicePrice ?: 0)) ||
                (isVideoCall() && UserResourceStore.coin2 < (currentUser?.videoPrice ?: 0))
        if (!lowBalance) return
        val activity = ActivityTracker.currentActivity() ?: return
        activity.showCustomDialog(ChatCountdownDialog(activity) { })
    }

    // 非空闲时显示悬浮窗
    fun checkPermissionsAndStart(activity: Activity, callback: (() -> Unit)? = null) {
        // Does nothing when idle. Every window event, including OPEN, which calls this method
        // again, is handled by FloatWindowCallback.
        if (isIdle()) return
        AppFloatManager.show(activity, chatType, FloatWindowCallback(activity, callback))
    }

    //请求获取用户信息
    private fun requestUserInfo(userId: Int, callback: (() -> Unit)?) {
        // An id of 0 or less stops the call without a request. The who/which order follows
        // isCaller. On success the profile loader runs first, then peerUserId (-1 if there is no
        // id) and peerNewVersion are copied from currentUser before callback runs.
        when {
            userId > 0 -> {
                // 根据发起者身份确定 whoId 和 whichId
                val whoId = if (isCaller) UserSession.getUserId() else userId
                val whichId = if (isCaller) userId else UserSession.getUserId()

                logInfo("获取用户信息：whoId=$whoId, whichId=$whichId")

                mapResponse(ApiClient.messageApi.getCallingRights(whoId, whichId))
                    .subscribe(
                        { result ->
                            UserInfoLoadCallback(userId) {
                                peerUserId = currentUser?.id ?: -1
                                peerNewVersion = currentUser?.isNewVersion() ?: false
                                callback?.invoke()
                            }(result)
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
        // The jobs are cancelled first so the billing and timeout loops cannot act on fields that
        // are being cleared. The float window is hidden, and CallController is told the call is
        // over.
        logDebug("重置参数")
        priceCheckJob?.cancel()
        priceCheckJob = null
        timeUpJob?.cancel()
        timeUpJob = null
        clearTimeoutJob()
        //重置音视频的参数
        audioType = AudioType.C2C
        micOn = true
        handsFreeOn = true
        duration = 0
        callStartTime = 0L
        chatType = 1  // 重置通话类型
        isCaller = false

        // The event carries the old peer id, so it must be posted before peerUserId is cleared
        // below.
        if (peerUserId != -1) {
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

        CallController.getInstance(PickSugerApplication.instance, PickSugerApplication.instance).setInCall(false) //false 退出房间，是true进入房间

        handsFreeOn = true
        frontCamera = true
    }

    // 开启倒计时
    private fun startCountdown(countdownSeconds: Int, countdownMillis: Long = 10000) {
        // The total wait is countdownMillis plus countdownSeconds. For example, the default 10000
        // ms with 5 seconds gives 15 s. The job is launched on Dispatchers.Main.
        countdownJob?.cancel()
        // isUserNewVersion is passed as isTwoVersion. For a pending ON_INVITED call that chooses
        // "通话已拒绝" (true) or "通话已取消" (false) as the closing message.
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            delay(countdownMillis)
            delay(countdownSeconds * 1000L)
            finishCall(isUserNewVersion())
        }
    }

    // 取消倒计时
    private fun cancelCountdown() {
        // Also cancels a bad-network job from startBadNetJob, because both use countdownJob.
        logDebug("销毁倒计时挂断")
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * The response is cast to String before being handed on. On failure the call is stopped first,
     * then onFailed runs, then the error is shown on the main thread.
     */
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
        // Logs out of the ZEGO room using the current stream, detaches the float view and then
        // moves to IDLE, which resets every session field.
        ZEGOEngineManager.logoutRoom(streamId = streamId)
        FloatViewTracker.INSTANCE.detach()
        changeState(CallState.IDLE, reason)
    }

    /**
     * Example: room "r1" becomes "r1_" followed by UserSession.getStreamSuffix().
     */
    fun buildStreamId(roomId: String): String {
        return roomId + "_" + UserSession.getStreamSuffix()
    }

    /**
     * Sets callEnded before anything else, so billing requests fired during teardown are skipped.
     * From IDLE only the reset runs.
     */
    fun finishCall(isTwoVersion: Boolean = true, msg: String = "") {
        SoundPlayer.instance().stop()
        callEnded = true
        when (callState) {
            CallState.ON_INVITED -> {
                leaveRoom(
                    if (msg.isBlank()) (if (isTwoVersion) "通话已拒绝" else "通话已取消") else msg
                )
            }
            CallState.CALLING -> {
                if (callStartTime != 0L) {
                    // Example: started 125400 ms ago, so duration = 125 seconds.
                    duration = ((System.currentTimeMillis() - callStartTime) / 1000).toInt()
                }
                // Must come before leaveRoom, because requestRoomStatus reads roomId, the ids, the
                // price and duration right away, and leaveRoom resets all of them.
                requestRoomStatus(3)
                leaveRoom("")
            }
            CallState.TO_INVITED -> {
                // The cancel status 5 is reported only when the user is male; females just leave
                // the room.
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

    /**
     * True only for IDLE; CALLING and both invite states count as busy.
     */
    fun isIdle() = callState == CallState.IDLE

    fun isVideoCall() = (chatType == 2)

    // 通话中扣费
    private fun handleCallingEnd(duration: Int) {
        // Reached from the billing loop at second 1 of each minute. If the call is no longer
        // CALLING, it ends the call instead of charging.
        if (callState != CallState.CALLING) {
            showToastMessage("状态异常，通话结束", 1)
            if (audioType == AudioType.MATCH) {
                finishCall()
            } else {
                hangUpCall()
            }
            return
        }
        // Example with an old-version profile: a male caller is always charged; a male callee is
        // charged only when the peer is a girl; a female caller only when the peer is a girl.
        var shouldCharge = false
        if (isUserNewVersion()) {
            if (peerNewVersion) {
                logInfo("对方是新版本，我要扣费")
                shouldCharge = true
            } else {
                logInfo("对方是新版本，我不用扣费")
            }
        } else {
            shouldCharge = if (isCaller) {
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

    /**
     * Stops receiving the remote video on the current stream and tells listeners the remote side
     * is muted. Does nothing unless CALLING.
     */
    fun muteRemoteVideo() {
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
        // Status codes as used here: 2 accept, 3 ended (with duration), 4 rejected, 5 cancelled, 6
        // no answer or timeout. With an empty roomId no request is sent and callback is never
        // called.
        val r: String
        val whoId: Int
        val whichId: Int
        val nowCharge: Int?
        val isReal: Int
        r = roomId
        // Unlike requestRoomStatus, the peer id comes from currentUser and falls back to 0, not to
        // peerUserId.
        whoId = if (isCaller) UserSession.getUserId() else currentUser?.id ?: 0
        whichId = if (isCaller) currentUser?.id ?: 0 else UserSession.getUserId()
        nowCharge = if (isVoiceCall()) currentUser?.voicePrice else currentUser?.videoPrice
        isReal = if (isCaller) currentUser?.real ?: 0 else UserSession.getUser()?.real ?: 0
        logInfo("请求改变C2C房间状态 roomId=$r, who=$whoId, which=$whichId, status=$status, duration=$duration, price=$nowCharge, real=$isReal")
        if (r.isNotEmpty()) {
            mapResponse(
                ApiClient.messageApi.updateAudioVideoRoomStatus(
                    r,
                    status,
                    whoId,
                    whichId,
                    nowCharge,
                    duration,
                    isReal,
                    chatType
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
        // The stored views are swapped and then bound again through updatePreview, which also
        // reports the new mainIsSelf to listeners.
        logTrace("切换画面: 自己的画面：$selfView, 别人的画面：$peerView")
        mainIsSelf = !mainIsSelf
        val temp = selfView
        selfView = peerView
        peerView = temp
        updatePreview(selfView, peerView)
    }

    /**
     * In match mode the remote stream is played only when both a view and a known stream id exist;
     * before the first stream arrives only the local preview starts.
     */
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
            if (peerView != null && streamId.isNotEmpty()) ZEGOEngineManager.startPlayStream(streamId, peerView)
        }
        listeners.forEach { it.get()?.onDisplayChanged(remoteMuted, mainIsSelf) }
    }

    /**
     * Unlike changeState, this sends no listener notification, no toast and no reset; it only
     * stops SoundPlayer on IDLE or CALLING.
     */
    fun updateCallState(status: CallState) {
        callState = status
        if (status == CallState.IDLE || status == CallState.CALLING) {
            SoundPlayer.instance().stop()
        }
    }

    fun isVoiceCall() = (chatType == 1)  //语音通话


    /**
     * A content check for the room's audio stream. The result is not used, and a failure is only
     * logged.
     */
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
    /**
     * Video counterpart of the audio check; called from onMediaStreamIncrease when chatType is
     * video.
     */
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

    /**
     * A profile without an id leaves peerUserId at -1, which requestCharge later treats as a
     * failure.
     */
    fun setPeerUser(user: AudioUser) {
        currentUser = user
        peerUserId = user.id ?: -1
    }

    // 退出小窗模式
    fun resetDisplayMode() {
        // Does nothing unless the floating window is showing. Otherwise it drops the window's view
        // references and hides it.
        if (displayMode != DisplayMode.SMALL_FLOAT) return
        timerView = null
        previewView = null
        textureView = null
        remoteView = null
        AppFloatManager.hide()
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
        // Flips the flag, sends the new value to the engine, shows a toast and passes the new
        // value to callback.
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
        // Flips between the front and rear camera, applies it in the engine and passes true to
        // callback when the front camera is now active.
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
        // The guard above keeps a second call from moving this start time. Once a second the loop
        // writes whole seconds into timerView, for example "65" after 65 seconds.
        callStartTime = System.currentTimeMillis() // 记录通话开始时间，用于时长计算

        priceCheckJob?.cancel()
        priceCheckJob = null
        priceCheckJob = GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(1000)
                timerView?.text = ((System.currentTimeMillis() - callStartTime) / 1000).toString()
            }
        }
    }


    // CallController 的回调
    private var engineListener: CallEventCallback? = null

    /**
     * Sends match-call engine events to matchListener.
     */
    private fun registerEventHandler() {
        ZEGOEngineManager.setEventHandler(matchListener)
    }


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
        // Each call launches its own loop with its own counter starting at 0. resetCallState
        // cancels it when the call ends, so no charge follows the hang-up or reaches the next call.
        timeUpJob?.cancel()
        // Example: callDuration 61 gives sec 1, so a charge request; 120 gives sec 0, so
        // settlement; 30 and 90 run the low-balance check. The first charge is at second 1 and the
        // first settlement at 60. The display is updated only while CALLING and someone is showing
        // it.
        timeUpJob = GlobalScope.launch(Dispatchers.Main) {
            var callDuration = 0
            while (isActive) {
                if ((listeners.isNotEmpty() || timerView != null) && callState == CallState.CALLING) {
                    val timeText = formatDuration(callDuration)
                    for (ref in listeners) {
                        ref.get()?.showCallDuration(timeText)
                    }
                    timerView?.text = timeText
                }

                val sec = callDuration % 60
                if (sec == 1) {
                    handleCallingEnd(callDuration)
                }

                if (callDuration != 0 && sec == 0) {
                    handleSettlement(callDuration)
                }

                if (sec == 30) {
                    showLowBalanceDialog()
                }

                delay(1000L)
                callDuration++
            }
        }
    }

    /** 悬浮窗操作结果回调 */
    internal class FloatWindowCallback(
        private val activity: Activity,
        private val onSuccess: (() -> Unit)?,
    ) : (AppFloatManager.Event, View?) -> Unit {
        /**
         * CLICK reopens the full call screen chosen by audioType and chatType. OPEN retries the
         * permission flow, and NO_OPEN offers the permission settings. SUCCESS stores the window
         * view, closes the current activity and wires the window's contents.
         */
        override fun invoke(action: AppFloatManager.Event, view: View?) {
            when (action) {
                AppFloatManager.Event.CLICK -> {
                    when (audioType) {
                        AudioType.C2C -> {
                            if (isVoiceCall()) {
                                AudioChatActivity.start(ActivityTracker.currentActivity(), 1, 1)
                                return
                            }
                            VideoChatActivity.start(ActivityTracker.currentActivity(), 3, 1)
                        }

                        AudioType.MATCH -> {
                            if (isVoiceCall()) {
                                AudioChatActivity.start(ActivityTracker.currentActivity(), 2, 2)
                                return
                            }
                            VideoChatActivity.start(ActivityTracker.currentActivity(), 3, 2)
                        }

                        else -> Unit
                    }
                }

                AppFloatManager.Event.OPEN -> checkPermissionsAndStart(activity, onSuccess)

                AppFloatManager.Event.NO_OPEN -> activity.showRemindDialog(
                    RemindItem("此功能需要浮窗权限\n前往设置？"),
                ) { openPermissionSettings(activity) }

                AppFloatManager.Event.SUCCESS -> {
                    CallManager.logWarn("创建悬浮窗成功")
                    previewView = view
                    onSuccess?.invoke()
                    activity.finish()
                    if (isVoiceCall()) {
                        runOnMain { timerView = view as TextView }
                        if (audioType == AudioType.C2C && callState == CallState.TO_INVITED) {
                            timerView?.text = "等待接听"
                        }
                    } else {
                        val videoView: TextureView? = view?.findViewById(R.id.platform_video_view)
                        floatMaskView = view?.findViewById<View>(2131364159)
                        // C2C video plays the remote stream through CallController, telling it
                        // whether the call is already connected, and shows the waiting text while
                        // the invite is still outgoing. Match video plays the known stream into
                        // the window's TextureView.
                        if (audioType == AudioType.C2C) {
                            CallController.getInstance(context, PickSugerApplication.instance)
                                .playRemoteStream(callState == CallState.CALLING, videoView)
                            val waitingView = previewView?.findViewById<View>(R.id.ll_waiting_text)
                            if (callState == CallState.TO_INVITED && waitingView != null) {
                                waitingView.show()
                            }
                        } else if (videoView != null) {
                            ZEGOEngineManager.startPlayStream(streamId, videoView)
                        }
                        // The mask shows while the remote video is muted, matching
                        // muteRemoteVideo/unmuteRemoteVideo.
                        if (remoteMuted) {
                            floatMaskView?.show()
                        } else {
                            floatMaskView?.gone()
                        }
                    }
                    // From here on, stream and display changes update the window views and
                    // resetDisplayMode will hide the window.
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
        /**
         * Runs after the status 2 request succeeds. Loading the peer profile first means
         * PublishStreamAction and billing see its prices and version.
         */
        override fun invoke() {
            requestUserInfo(peerUserId, PublishStreamAction(roomId))
        }
    }

    /** 开始计时、推流并打开对应的通话页 */
    internal class PublishStreamAction(private val roomId: String) : () -> Unit {
        /**
         * Starts the billing loop, publishes this user's stream under buildStreamId, then opens
         * the voice screen for chatType 1 or the video screen for 2. With no current activity, or
         * another chatType, no screen opens.
         */
        override fun invoke() {
            onTimeUp()
            ZEGOEngineManager.startPublishStream(buildStreamId(roomId))
            val activity = ActivityTracker.currentActivity()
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
            // Posted to the main thread because it closes a dialog.
            runOnMain(block = DismissCallAction)
        }

        override fun onCallRejected(calleeUserName: String?) {
            // Reports status 4 before going IDLE, because the reset would clear roomId and the
            // peer ids that the request needs.
            changeC2CRoomStatus(4)
            changeState(CallState.IDLE, "已拒绝")
        }

        override fun onCallEnd(duration: Long, roomId: String) {
            logDebug("onCallEnd")
            logDebug("执行挂断")
            // Reports status 3 with the engine's duration in seconds, truncated to Int.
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
            // Arms a 21-second hang-up (20000 ms plus 1 s). onUserEnter or a closed stream cancels
            // it; if the peer never arrives, finishCall ends the call.
            startCountdown(1, 20000L)
            logDebug("进入了即构房间 roomID = $roomId")
        }

        override fun onStreamStateChanged(streamId: String?, close: Boolean) {
            // The stream id is stored even when the stream closes, and a null id becomes "".
            CallManager.streamId = streamId ?: ""
            if (close) {
                cancelCountdown()
                return
            }

            logWarn("音视频流变化会走这个回调")
            // Only a small floating C2C video window needs its remote view rebound and the waiting
            // text hidden; the full screens handle this themselves.
            if (displayMode == DisplayMode.SMALL_FLOAT && audioType == AudioType.C2C && isVideoCall()) {
                val videoView = previewView?.findViewById<TextureView>(R.id.platform_video_view)
                if (videoView != null) {
                    CallController.getInstance(context, PickSugerApplication.instance)
                        .playRemoteStream(callState == CallState.CALLING, videoView)
                }
                // 隐藏等待文字
                previewView?.findViewById<View>(R.id.ll_waiting_text)?.visibility = View.GONE
            }
        }

        override fun onUserEnter(peerId: String?) {
            // 对方进入房间
            peerUserId = if (peerId != null) peerId.parsePiDanId() else 0
            handsFreeOn = true
            cancelCountdown()
            changeState(CallState.CALLING, "正在通话中")
            // Old-version peers get their earned history points settled before billing starts.
            // onTimeUp then starts the per-minute charge and settlement loop.
            if (!peerNewVersion) {
                settleHistoryPoints(currentUser?.id, currentUser?.nick)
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
                    null, error,
                    1000L, 0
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
            // Invites without a sponsor are ignored. The rest runs on the main thread because it
            // may finish an activity.
            if (sponsor != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    // 匹配邀请中被取消时先退出匹配房间
                    if (audioType == AudioType.MATCH && callState == CallState.ON_INVITED) {
                        ZEGOEngineManager.logoutRoom(streamId = CallManager.streamId)
                        resetCallState()
                        showToast("对方已取消", 1)
                        delay(1000L)
                        ActivityTracker.currentActivity()?.finish()
                    }

                    audioType = AudioType.C2C
                    peerUserId = sponsor.parsePiDanId()
                    CallManager.roomId = roomId
                    chatType = callType
                    changeState(CallState.ON_INVITED, "邀请通话中")
                    // The invited screen opens only after the sponsor's profile and rights load.
                    // If that fails, requestUserInfo stops the call.
                    requestUserInfo(sponsor.parsePiDanId(), OpenInvitedChatAction(callType))
                }
            }
        }

        override fun onRemoteVideoPaused(streamId: String?, isDownWard: Boolean) {
            logDebug("对方视频开始中断了。。。。倒计时挂断开始")
            // A remote video pause arms an 11-second hang-up (10000 ms default plus 1 s).
            // cancelCountdown stops it if the stream comes back.
            startCountdown(1)
        }

        override fun onTokenExpiring(roomId: String) {
            logWarn("roomid:$roomId token即将过期")
            // Fetches a new token for that room and hands it to CallController. A failure here
            // stops the call.
            fetchRtcToken(roomId) { token ->
                CallController.getInstance(context, PickSugerApplication.instance)
                    .refreshRoomToken(roomId, token)
            }
        }

        override fun onRemoteStreamAdded(streamId: String) {
            // Video streams play into peerView; for voice calls the stream is played without a
            // view.
            if (isVideoCall()) {
                playVideoStream(roomId, streamId)
                return
            }
            playAudioStream(roomId, streamId)
        }

        override fun onRemoteAudioPaused(streamId: String?, isDownWard: Boolean) {
            logDebug("对方语音开始中断了。。。。倒计时挂断开始")
            startCountdown(1)
        }
    }


    // Reacts to room, stream and network events of the ZEGO engine during a match call
    private val matchListener = object : IZEGOMatchListener {
        // Only breaks on the stream being played count. Type 2 means the bad-network job ends the
        // call through finishCall after 10 s unless a resume or network-quality event cancels it.
        override fun onAudioBreakOccur(streamId: String) {
            if (streamId == CallManager.streamId) {
                logD("对方音频开始中断了。。。。倒计时挂断开始")
                startBadNetJob(2)
            }
        }

        override fun onAudioBreakResume(streamId: String) {
            cancelCountdown()
        }

        override fun onDeviceError(errorMsg: String) {
            // Any device error shows its message and ends the match call.
            toast(errorMsg, 1)
            finishCall()
        }

        override fun onMediaStreamIncrease(roomId: String, streamList: List<String>) {
            // Only the first stream in the list is taken. It is played into peerView and then gets
            // a voice or video content check according to chatType.
            CallManager.streamId = streamList.first()
            logD("匹配有流进入 nowPlayStreamId")
            if (CallManager.streamId.length > 0) {
                ZEGOEngineManager.startPlayStream(CallManager.streamId, peerView)
                if (isVideoCall()) {
                    checkVideoStreamNow(CallManager.roomId, CallManager.streamId)
                    return
                }
                checkAudioStreamNow(CallManager.roomId, CallManager.streamId)
            }
        }

        override fun onMediaStreamReduce(roomId: String, streamList: List<String>) {}

        override fun onMineNetworkQuality(upstreamQuality: Int, downstreamQuality: Int) {}

        override fun onMyselfEnterRoomSuccess() {}

        override fun onOtherNetworkQuality(userId: String, upstreamQuality: Int, downstreamQuality: Int) {
            // Any quality report about the other user counts as proof the link is alive and
            // cancels a pending hang-up.
            cancelCountdown()
        }

        override fun onPublishStreamFail(streamID: String, errorCode: Int) {
            // Unlike the C2C onError path, a publish failure here ends the match call.
            logError("PUBLISH_STREAM_FAIL", errorCode)
            finishCall()
        }

        override fun onTokenWillExpire(roomId: String, remainSeconds: Int) {
            logW("onTokenWillExpire roomId=$roomId nowRoomId=${CallManager.roomId}")
            // Unlike the C2C path, the new token goes straight to ZEGOEngineManager for that room.
            fetchRtcToken(roomId, onToken = { token -> ZEGOEngineManager.refreshRoomToken(roomId, token) })
        }

        override fun onUserEnterRoomFail(msg: String) {
            finishCall(msg = msg)
        }

        override fun onUserExit(roomId: String, userList: List<String>) {
            // Any user leaving the room ends the match call.
            finishCall()
        }

        override fun onUsersEnter(roomId: String, userList: List<String>) {
            // The peer id comes from the first user in the list via toInt. Reporting status 2 then
            // chains LoadPeerThenPublishAction. The 10-second bad-network job armed below ends the
            // call unless a network-quality or resume event cancels it first.
            changeState(CallState.CALLING, "已接收通话")
            clearTimeoutJob()
            peerUserId = userList.first().toInt()
            logD("匹配有用户进入 $peerUserId")
            requestRoomStatus(2) { LoadPeerThenPublishAction(roomId)() }
            startBadNetJob(2)
        }

        override fun onVideoBreakOccur(streamId: String) {
            if (streamId == CallManager.streamId) {
                logD("对方视频开始中断了。。。。倒计时挂断开始")
                startBadNetJob(2)
            }
        }

        override fun onVideoBreakResume(streamId: String) {
            cancelCountdown()
        }
    }

    private val noOpAction: () -> Unit = {}

    // Accepts the call on the server, then joins with the room token
    private fun acceptVideoAction(localView: View?, remoteView: View?): () -> Unit = {
        changeC2CRoomStatus(2, callback = { e ->
            if (e != null) {
                // If the server refuses the accept (status 2), the incoming call is rejected.
                // Otherwise the call is joined with a fresh token and the state becomes CALLING.
                hangUpCall()
            } else {
                fetchRtcToken(roomId, onToken = { token ->
                    CallController.getInstance(context, PickSugerApplication.instance).acceptCall(localView, remoteView, token)
                    changeState(CallState.CALLING, "已接收通话")
                })
            }
        })
    }

    /**
     * If the token fetch fails, status 5 (cancelled) is reported and the session goes IDLE. On
     * success CallController starts the call with the peer id and views.
     */
    private fun startCallAction(roomId: String, callType: Int, localView: View?, remoteView: View?): () -> Unit = {
        fetchRtcToken(roomId, {
            changeC2CRoomStatus(5)
            changeState(CallState.IDLE, "")
        }, { token ->
            val viewManager = CallController.getInstance(context, PickSugerApplication.instance)
            val tencentId: CharSequence? = currentUser?.tencentId
            // Prefer the Tencent id of the peer, fall back to the numeric user id
            val peerId = if (tencentId != null && tencentId.length != 0) {
                currentUser?.tencentId
            } else {
                currentUser?.id?.toString()
            }
            viewManager.startCall(peerId, roomId, callType, localView, remoteView, token)
        })
    }

    // Ends the call when the network has not recovered after the delay
    private fun badNetTimeout(delayMs: Long, type: Int): suspend CoroutineScope.() -> Unit = {
        delay(delayMs)
        logD("协程挂断")
        if (delayMs == 10000L) {
            // startBadNetJob always passes 10000 ms, so this toast is shown on every bad-network
            // hang-up.
            toast("网络不佳，通话已结束")
        }
        if (type == 1) {
            // Type 1 ends the call by audioType through endCall; any other type uses finishCall
            // directly.
            hangUp()
        } else {
            finishCall()
        }
    }

    /**
     * Join step for the accepting side of a match. Unlike loginWithToken it does not start
     * startCallTimer; billing starts later in PublishStreamAction.
     */
    private val loginAction: () -> Unit = {
        registerEventHandler()
        val app = PickSugerApplication.instance
        CallController.getInstance(app, app).setInCall(true)
        fetchRtcToken(roomId, onToken = { token ->
            ZEGOEngineManager.loginRoom(roomId, UserSession.getZegoUserId(), isVideoCall(), selfView, token)
        })
    }

    /**
     * Join step for the side that started matching. It also starts the elapsed-time display loop.
     */
    private val loginWithToken: (String) -> Unit = { token ->
        ZEGOEngineManager.loginRoom(roomId, UserSession.getZegoUserId(), isVideoCall(), selfView, token)
        startCallTimer()
    }

    /** 通话页当前对方 */
    val user: AudioUser? get() = currentUser
    val currentAudioType: AudioType get() = audioType
    val peerId: Int get() = peerUserId
    val context: Context? get() = appContext

    /**
     * Both accessors return the same roomId, which is "" when no call is active.
     */
    fun currentRoomId(): String = roomId
    fun getCurrentRoomId(): String = roomId

    // 自己是否付费方
    fun isSelfPaying() = needCharge

    // 挂断当前通话（C2C 挂断，匹配结束）
    fun hangUp() = endCall()

    // 对方被拉黑等原因结束通话
    fun hangUp(userId: Int, msg: String?) = handleUnexpectedHangUp(userId, msg)

    internal fun notifyCallEnd(status: Int) = changeC2CRoomStatus(status)

    internal fun leaveRoomOf(reason: String) = leaveRoom(reason)

    /**
     * Sets chatType (1 voice, 2 video) through updateChatType.
     */
    fun changeaudioType(chatType: Int) = updateChatType(chatType)

    /**
     * Sets audioType (C2C or MATCH) through updateAudioType.
     */
    fun changeChatType(audioType: AudioType) = updateAudioType(audioType)

    // 重新匹配：结束当前匹配
    fun startMatch(restart: Boolean, onFinished: (() -> Unit)? = null) {
        // With restart the current match is ended first. onFinished runs in either case.
        if (restart) finishCall()
        onFinished?.invoke()
    }

    private fun playVideoStream(roomId: String, streamId: String) {
        logDebug("播放视频流 roomId=$roomId streamId=$streamId")
        // Plays the remote stream into the current peer view; roomId is used only in the log.
        ZEGOEngineManager.startPlayStream(streamId, peerView)
    }

    private fun playAudioStream(roomId: String, streamId: String) {
        logDebug("播放音频流 roomId=$roomId streamId=$streamId")
        // Voice streams are played without a view.
        ZEGOEngineManager.startPlayStream(streamId)
    }

    // 网络不佳时开始倒计时挂断
    private fun startBadNetJob(type: Int) {
        // Replaces any pending startCountdown job, because both share countdownJob.
        countdownJob?.cancel()
        countdownJob = GlobalScope.launch(Dispatchers.Main, block = badNetTimeout(10000L, type))
    }

    /** 邀请已发出：关闭加载框 */
    internal object DismissCallAction : () -> Unit {
        /**
         * Runs on the main thread from onDismissCall and closes the shared loading dialog.
         */
        override fun invoke() = LoadingDialogHolder.instance.dismissDialog()
    }

    /** 拉取对方信息后打开被邀请的通话页 */
    internal class OpenInvitedChatAction(private val callType: Int) : () -> Unit {
        /**
         * Built with the invite's callType in onInvited and run once the sponsor's profile has
         * loaded.
         */
        override fun invoke() = StartChatActivityAction(callType).startChatActivity()
    }
}
