/*
 * Wraps one lazily created ZEGO Express engine behind a process-wide singleton, so the rest of the
 * app can do calls, preview, streaming and signalling through plain methods. The first read of
 * mEngine builds the engine from the Application given to init, or from
 * PickSugerApplication.instance if init has not run yet. A typical session runs init, then
 * setEventHandler, then loginRoom, then publishing and playing streams, then logoutRoom. The SDK
 * callbacks are turned into IZEGOMatchListener calls by the handler from setEventHandler.
 * logoutRoom clears that handler, so it must be set again before the next session if events are
 * needed.
 */
package com.renvelix.thirdparty.zego

import android.app.Application
import android.util.Log
import android.view.View
import com.renvelix.tm.internal.PickSugerApplication
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import org.json.JSONObject
import app.chat.UserSession
import toast.ToastUtils2

object ZEGOEngineManager {
    private val TAG = "音视频DEBUG"

    /**
     * Read only when the engine is built, so a value set after the first mEngine read has no
     * effect until destroyEngine clears the instance.
     */
    private var app: Application? = null

    /** ZEGO引擎对象*/
    private var mEngineInstance: ZegoExpressEngine? = null

    /**
     * The synchronized getter builds the engine once and caches it; later reads return the cached
     * instance until destroyEngine sets it to null, and the next read builds a new one.
     */
    private val mEngine: ZegoExpressEngine
        @Synchronized get() = mEngineInstance ?: run {
        val profile = ZegoEngineProfile()
        profile.appID = 0L // ZEGO AppID

        profile.application = app ?: PickSugerApplication.instance
        //场景设置
        profile.scenario = ZegoScenario.STANDARD_VIDEO_CALL
        // The engine is created without an event handler; callbacks are attached later through
        // setEventHandler.
        ZegoExpressEngine.createEngine(profile, null)
    }.also { mEngineInstance = it }

    /**
     * 初始化(无匹配状态)
     */
    fun init(applicationContext: Application) {
        // Must run before anything first reads mEngine, or the engine is built with the fallback
        // application instead.
        app = applicationContext
        //设置sdk的日志参数
        val logConfig = ZegoLogConfig()
        logConfig.logPath =
            applicationContext.filesDir.absolutePath
        // 5 × 1024 × 1024 = 5,242,880 bytes per log file.
        logConfig.logSize = 1024L * 1024 * 5

        //配置日志参数的方法
        ZegoExpressEngine.setLogConfig(logConfig)

        // 离开直播间 (无论是否成功登陆房间，调用下方函数均会离开直播间)
        mEngine.logoutRoom()
        // The log configuration is applied above, before this method first reads mEngine.
        initConfig()
    }

    /**
     * Capture is always 720x1280, and UserSession.isFemale() picks the encoding. True gives
     * 720x1280 at 15 fps and 1500 kbps with the hardware encoder on; false gives 360x640 at 15 fps
     * and 600 kbps. The false branch leaves the hardware encoder setting as it was.
     */
    private fun initConfig() {

        val videoConfig = ZegoVideoConfig()
        videoConfig.setCaptureResolution(720, 1280)
        //女性 高质量配置
        if (UserSession.isFemale()) {
            videoConfig.setEncodeResolution(720, 1280)
            videoConfig.setVideoFPS(15)
            videoConfig.setVideoBitrate(1500)
            //开启硬编
            mEngine.enableHardwareEncoder(true)
        } else {
            //男性 低质量配置
            videoConfig.setEncodeResolution(360, 640)
            videoConfig.setVideoFPS(15)
            videoConfig.setVideoBitrate(600)
        }
        mEngine.setVideoConfig(videoConfig)

        // Only the local preview is mirrored; the published stream is not.
        mEngine.setVideoMirrorMode(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR)
        mEngine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST)

    }


    /**
     * 创建房间
     */
    fun loginRoom(roomID: String, userId: String, video: Boolean, view: View? = null, tokenId: String) {
        //保底搞，先退出已有的房间
        mEngine.logoutRoom()
        //1v1
        if (video) mEngine.setRoomScenario(ZegoScenario.STANDARD_VIDEO_CALL)
        else {
            // The scenario is set before login, so the room starts with the voice-call or
            // video-call profile.
            mEngine.setRoomScenario(ZegoScenario.STANDARD_VOICE_CALL)
        }

        //配置
        initConfig()
        // initConfig runs again on every login, so the encode settings follow UserSession at that
        // moment. The room is capped at two members. isUserStatusNotify is what lets
        // onRoomUserUpdate report users joining and leaving.
        mEngine.loginRoom(
            roomID, ZegoUser(userId), ZegoRoomConfig().apply {
                isUserStatusNotify = true
                maxMemberCount = 2
                token = tokenId
            })
        // The echo cancellation mode is chosen first and cancellation is then switched on.
        mEngine.setAECMode(ZegoAECMode.SOFT)
        mEngine.enableAEC(true)

        // Each login resets the device state to front camera, the muteMicrophone(false) setting
        // and speaker output, whatever the last session left.
        setFrontCamera(true)
        setMicrophone(false)
        setHandsFree(true)

        //开启自己本地的预览
        startPreview(view)
    }

    /**
     * 刷新所在房间的 Token
     * Token 即将过期时收到  [onRoomTokenWillExpire] 回调通知。
     */
    fun refreshRoomToken(roomId: String, tokenId: String) {
        // Meant to be called from the listener's onTokenWillExpire, which the handler fires from
        // onRoomTokenWillExpire with the remaining seconds.
        mEngine.renewToken(roomId, tokenId)
    }


    /**
     * 获取 ExpressEngine对象
     */
    fun getZEGOEngine(): ZegoExpressEngine {
        // Reading mEngine here builds the engine if none exists yet.
        return mEngine
    }


    /**
     * 推流
     */
    private var selfStreamID = ""
    fun startPublishStream(streamId: String) {
        selfStreamID = streamId
        mEngine.startPublishingStream(streamId)
    }

    fun setCustomVideoCapture() {
    }

    fun stopPublishStream() {
        mEngine.stopPublishingStream()
    }

    /**
     * 拉流
     */
    fun startPlayStream(streamId: String, view: View? = null) {
        // ASPECT_FILL fills the whole view and keeps the aspect ratio, cropping any overflow.
        mEngine.startPlayingStream(streamId, ZegoCanvas(view).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
    }

    fun stopPlayStream(streamId: String) {
        mEngine.stopPlayingStream(streamId)
    }

    /************************** 预览  *******************************/
    fun startPreview(view: View?) {
        mEngine.startPreview(ZegoCanvas(view).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
    }

    fun stopPreview() {
        mEngine.stopPreview()
    }

    /**
     * Tears down in order: local preview, the remote stream if a non-empty ID is given, our own
     * publishing, then the room and event handler.
     */
    fun logoutRoom(roomId: String? = null, streamId: String? = null) {
        stopPreview()
        if (streamId != null && streamId.isNotEmpty()) stopPlayStream(streamId)
        stopPublishStream()
        // Kotlin resolves this call to the one-parameter overload, because it prefers a candidate
        // that needs no default arguments, so this is not recursion.
        logoutRoom(roomId)
    }

    fun logoutRoom(roomId: String? = null) {

        // A null or empty ID leaves every room the engine is in; otherwise only the named room is
        // left.
        if (roomId == null || roomId.isEmpty()) {
            mEngine.logoutRoom()
        } else {
            mEngine.logoutRoom(roomId)
        }

        // After this no callbacks reach the listener until setEventHandler is called again.
        removeEventHandler()

    }

    /**
     * 释放接口
     */
    fun destroyEngine() {
        ZegoExpressEngine.destroyEngine(null)
        // Clearing the cache makes the next mEngine read build a fresh engine, which still uses
        // the stored app.
        mEngineInstance = null
    }


    /** 二次封装**/

    /**
     * 设置前后摄像头
     */
    fun setFrontCamera(isFront: Boolean) {
        mEngine.useFrontCamera(isFront)
    }

    /** 是否开启扬声器播放*/
    fun setHandsFree(isHandsFree: Boolean) {
        mEngine.setAudioRouteToSpeaker(isHandsFree)
    }

    /**
     *  关闭本地摄像头，同时其他用户不能再看到你的画面
     * */
    fun openCamera(open: Boolean) {
        mEngine.enableCamera(open)
    }

    fun setMicrophone(isOpen: Boolean) {
        mEngine.muteMicrophone(isOpen)
    }

    fun sendBarrage(roomId: String, content: String) {
        mEngine.sendBarrageMessage(roomId, content, null)
    }

    fun sendCommand(roomId: String, command: String, toUserList: List<Int>? = null) {
        // Integer user IDs become ZegoUser string IDs, for example 42 becomes "42". A null list is
        // passed on as null.
        val userList = toUserList?.map { ZegoUser(it.toString()) }?.let { ArrayList(it) }
        mEngine.sendCustomCommand(roomId, command, userList, object : IZegoIMSendCustomCommandCallback {
            override fun onIMSendCustomCommandResult(errorCode: Int) {
                // The toast shows the SDK result code; 0 means the command was sent.
                ToastUtils2.showToast(this, "发送命令$errorCode")
            }
        })
    }


    /**
     * Each call installs a new anonymous handler, so its mEnteredUser state starts empty again.
     */
    fun setEventHandler(listener: IZEGOMatchListener) {
        // 移除之前的回调
        removeEventHandler()
        mEngine.setEventHandler(object : IZegoEventHandler() {

            // Holds the first user ID from an ADD update. Once set, later ADD updates are no
            // longer forwarded for the life of this handler.
            private var mEnteredUser: String? = null

            override fun onRoomStateChanged(
                roomID: String?,
                reason: ZegoRoomStateChangedReason?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                Log.e(TAG, "房间状态改变:${reason?.name}, $errorCode")

                // Any login failure ends here. The room-full and auth codes get their own
                // messages, and every other code is shown in brackets.
                if (reason == ZegoRoomStateChangedReason.LOGIN_FAILED) {
                    //房间已满
                    if (errorCode == 1002034) {
                        listener.onUserEnterRoomFail("当前房间已经满员")
                        return
                    }
                    //登录房间鉴权失败
                    if (errorCode == 1002033) {
                        listener.onUserEnterRoomFail("登录房间鉴权失败")
                        return
                    }
                    listener.onUserEnterRoomFail("登录房间失败[$errorCode]")
                    return
                }

                // Only a LOGINED change with error 0 reports success. Other reasons, such as
                // reconnecting, are only logged.
                if (reason == ZegoRoomStateChangedReason.LOGINED) {
                    if (errorCode == 0) {
                        listener.onMyselfEnterRoomSuccess()
                    }
                }
            }


            override fun onLocalDeviceExceptionOccurred(
                exceptionType: ZegoDeviceExceptionType?,
                deviceType: ZegoDeviceType?,
                deviceID: String?
            ) {
                super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceID)

                // Both values are needed to build a message; if either is null the event is
                // dropped.
                if (exceptionType != null && deviceType != null) {
                    val deviceStr = when (deviceType) {
                        ZegoDeviceType.CAMERA -> "摄像头"
                        ZegoDeviceType.MICROPHONE -> "麦克风"
                        ZegoDeviceType.SPEAKER -> "扬声器"
                        ZegoDeviceType.AUDIO_DEVICE -> "音频设备"
                        ZegoDeviceType.AUDIO_SESSION -> "音频会话"
                        else -> "未知设备"
                    }
                    // For example, CAMERA with DEVICE_OCCUPIED gives "摄像头：设备被占用", which is passed
                    // to onDeviceError.
                    val msg: String = when (exceptionType) {
                        ZegoDeviceExceptionType.GENERIC -> deviceStr + "：一般性设备异常"
                        ZegoDeviceExceptionType.INVALID_ID -> deviceStr + "：无效设备 ID"
                        ZegoDeviceExceptionType.PERMISSION_NOT_GRANTED -> deviceStr + "：没有设备权限，请检查摄像头或麦克风的权限"
                        ZegoDeviceExceptionType.ZERO_CAPTURE_FPS -> deviceStr + "：设备的采集帧率为 0"
                        ZegoDeviceExceptionType.DEVICE_OCCUPIED -> deviceStr + "：设备被占用"
                        ZegoDeviceExceptionType.DEVICE_UNPLUGGED -> deviceStr + "：设备被拔出（未连接）"
                        else -> deviceStr + "：未知设备异常"
                    }

                    Log.d(TAG, "设备：${deviceType}" + " 出错，msg:$msg,deviceID:${deviceID}")
                    listener.onDeviceError(msg)
                }
            }

            override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) {
                super.onRoomUserUpdate(roomID, updateType, userList)

                // Updates without a room ID are ignored.
                if (roomID == null || roomID.isEmpty()) {
                    return
                }

                if (updateType == ZegoUpdateType.ADD) {


                    // For example, a first ADD of [A, B] stores A and forwards both IDs; a later
                    // ADD of [C] is dropped.
                    val userIdList = userList?.mapNotNull { it?.userID }
                    if (!userIdList.isNullOrEmpty() && mEnteredUser == null) {
                        mEnteredUser = userIdList.first()
                        listener.onUsersEnter(roomID, userIdList)
                    }
                } else {
                    // Every non-ADD update is forwarded, even with an empty list, and does not
                    // reset mEnteredUser.
                    val mapList = userList?.mapNotNull { it?.userID } ?: listOf<String>()
                    listener.onUserExit(roomID, mapList)
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String,
                updateType: ZegoUpdateType,
                streamList: ArrayList<ZegoStream>,
                extendedData: JSONObject?
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                // Only stream IDs are passed on; the other stream fields are not.
                if (updateType == ZegoUpdateType.ADD) {
                    Log.d(TAG, "即构Room:$roomID,有流进入${streamList.map { it.streamID }}")
                    listener.onMediaStreamIncrease(roomID, streamList.map { it.streamID })
                } else {
                    Log.d(TAG, "即构Room:$roomID,有流退出${streamList.map { it.streamID }}")
                    listener.onMediaStreamReduce(roomID, streamList.map { it.streamID })
                }
            }

            override fun onPublisherStateUpdate(
                streamID: String,
                state: ZegoPublisherState,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
                // Only a fall back to NO_PUBLISH with a non-zero code counts as a failure.
                // Requesting states and a normal stop with code 0 are ignored.
                if (state == ZegoPublisherState.NO_PUBLISH && errorCode != 0) {
                    Log.d(TAG, "推流失败")
                    listener.onPublishStreamFail(streamID, errorCode)
                }
            }

            override fun onRoomTokenWillExpire(roomID: String, remainTimeInSecond: Int) {
                super.onRoomTokenWillExpire(roomID, remainTimeInSecond)
                listener.onTokenWillExpire(roomID, remainTimeInSecond)
            }

            override fun onNetworkQuality(
                userID: String,
                upstreamQuality: ZegoStreamQualityLevel,
                downstreamQuality: ZegoStreamQualityLevel
            ) {
                super.onNetworkQuality(userID, upstreamQuality, downstreamQuality)

                // userID 为空表示本地用户
                if (userID.isEmpty()) {
                    Log.d(TAG, "我的网络质量回调")
                    listener.onMineNetworkQuality(upstreamQuality.value(), downstreamQuality.value())
                } else {
                    Log.d(TAG, "UserID：$userID" + " 对方网络质量回调")
                    // A remote user's quality is forwarded only when the downstream level is
                    // neither DIE nor UNKNOWN, passed as the enum's int values.
                    if (downstreamQuality != ZegoStreamQualityLevel.DIE && downstreamQuality != ZegoStreamQualityLevel.UNKNOWN) listener.onOtherNetworkQuality(
                        userID, upstreamQuality.value(), downstreamQuality.value()
                    )
                }

            }

            override fun onPlayerMediaEvent(streamID: String, event: ZegoPlayerMediaEvent) {
                super.onPlayerMediaEvent(streamID, event)
                // Only audio and video break and resume events are forwarded; all other media
                // events are ignored.
                when (event) {
                    ZegoPlayerMediaEvent.AUDIO_BREAK_OCCUR -> {
                        Log.d(TAG, "音频流:$streamID 断开")
                        listener.onAudioBreakOccur(streamID)
                    }

                    ZegoPlayerMediaEvent.AUDIO_BREAK_RESUME -> {
                        Log.d(TAG, "音频流:$streamID 恢复")
                        listener.onAudioBreakResume(streamID)
                    }

                    ZegoPlayerMediaEvent.VIDEO_BREAK_OCCUR -> {
                        Log.d(TAG, "视频流:$streamID 断开")
                        listener.onVideoBreakOccur(streamID)
                    }

                    ZegoPlayerMediaEvent.VIDEO_BREAK_RESUME -> {
                        Log.d(TAG, "视频流:$streamID 恢复")
                        listener.onVideoBreakResume(streamID)
                    }

                    else -> {}
                }
            }
        })
    }

    /** 移除事件监听*/
    private fun removeEventHandler() {
        // Setting null detaches the current handler, so the listener gets no more events.
        mEngine.setEventHandler(null)
    }
}
