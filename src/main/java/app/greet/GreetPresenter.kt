/*
 * Presents the greeting, follow, like, profile and device-reporting actions as server calls
 * wrapped by mapResponse, each subscribed with its own success and error handlers. Results reach
 * the screen through the weakly held view, other screens through EventBus posts, and storage
 * through UserSession, UserResourceStore and DataPrefs. Most background calls discard both result
 * and error. The log upload path runs in order: getDebuggerLogStatus, then the engine's uploadLog,
 * then reportDebuggerLogStatus only when the upload reports error 0.
 */
package app.greet

import android.content.Context
import lifecycle.ActivityTracker
import callapi.CallController
import app.call.room.CallManager
import app.chat.AuthStore
import app.chat.DataPrefs
import app.chat.HelloPrefs
import app.chat.LocationHelper
import app.chat.UserResourceStore
import app.chat.UserSession
import app.device.LocalServerLock
import app.event.CountEvent
import app.event.FollowSuccessEvent
import app.event.IndexEvent
import app.event.LikeEvent
import app.event.StateEvent
import app.event.ThumbEvent
import app.json.ApiClient
import app.json.ApiException
import push.CloudPushManager
import toast.showToast
import app.ui2.mapResponse
import app.ui2.logDebug as noOpPairD
import app.ui2.showPersonCertPopup
import com.google.gson.Gson
import com.renvelix.tm.base.WeakViewPresenter
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.MyAddress
import com.renvelix.tm.entity.Topic
import com.renvelix.tm.entity.User
import com.renvelix.tm.entity.ZegoLogData
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.internal.SystemInfoManager
import com.renvelix.tm.ui.container.ContainerView
import com.renvelix.tm.ui.message.chat.ChatActivity
import com.renvelix.thirdparty.zego.ZEGOEngineManager
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync

class GreetPresenter : WeakViewPresenter<GreetView>(), ContainerView {
    /**
     * On a successful login the view is told first, then the engine listener is registered, the
     * push account is bound to the user id, and the engine room is left. Any login error logs the
     * session out through logout2(true).
     */
    fun loginRoom() {
        var app = PickSugerApplication.getInstance()
        CallController.getInstance(app, app).login(1400096202,
            AuthStore.getTencentId(), object : CallController.LoginCallback {
                override fun onSuccess() {
                    view?.onImLoggedIn()
                    CallManager.registerEngineListener()
                    CloudPushManager.INSTANCE.bindAccount2("${AuthStore.getUserId()}") { }
                    ZEGOEngineManager.logoutRoom()
                }
                override fun onError(code: Int, msg: String?) {
                    UserSession.logout2(true)
                }
            })
    }
    /**
     * Only users who are female and not real-name verified are stopped. They see the certification
     * popup and no request is sent. Everyone else sends sayHi.count to the server.
     */
    fun sendGreeting(sayHi : CountEvent) {
        if ((!UserSession.isRealNameVerified()) && UserSession.isFemale()){
            showPersonCertPopup()
            return
        }
        mapResponse(ApiClient.messageApi.sendGreetingTo(sayHi.count))
            .subscribe( { handleGreeting(sayHi, it) }, { handleGreetingError(it) })
    } 
    /**
     * The flag sent is the inverse of followed. toggleFollow(42, false) sends 1, and
     * toggleFollow(42, true) sends 0.
     */
    fun toggleFollow(uid:Int, followed : Boolean){
        mapResponse(ApiClient.messageApi.touchUser(uid, if (!followed) 1 else 0))
            .subscribe( { onFollowComplete(uid, followed, it) }, { view?.onError(it) })
    }
    /**
     * Returns early for male users, so only users for whom isMale is false request a hello count.
     * That count comes from HelloPrefs.randomHelloCount, and both the result and any error are
     * dropped.
     */
    fun sendWelcome() {
        var tts = "跟随心跳系统打招呼"
        noOpPairD(tts)
        if (UserSession.isMale()) {
            return
        }
        tts = "我是女生-跟随心跳系统打招呼"
        noOpPairD(tts)
        mapResponse(ApiClient.messageApi.getFemaleHelloCount(HelloPrefs.INSTANCE.randomHelloCount()))
            .subscribe( { }, { })
    }
    fun updateLocation(latitude: Double?, longitude: Double?, province: String?, city: String?) {
        mapResponse(ApiClient.messageApi.updateLocation(latitude, longitude, province, city))
            .subscribe( { }, { })
    }
    /**
     * Runs as nested callbacks: location, then fetchOaid, then requestOaid, which yields smengId,
     * and only then are the device details collected and sent. A failure in the location step
     * still continues, with a null address.
     */
    fun reportDevice(context : Context) {
        loadUserInfo(context) { address ->
            SystemInfoManager.fetchOaid { oaid ->
                val userId = UserSession.getUserId()
                val phone = UserSession.getUser()?.phone
                SystemInfoManager.requestOaid(userId, phone) { smengId ->
                    val sdInfo = SystemInfoManager.collectDeviceDetails()
                    val deviceName = sdInfo.deviceName
                    val deviceType = sdInfo.deviceType
                    val wifiName = sdInfo.wifiName
                    val wifiAddr = sdInfo.wifiAddr
                    val trafficIp = sdInfo.trafficIp
                    val sysVersion = sdInfo.sysVersion
                    val agent = sdInfo.agent
                    val root = sdInfo.root
                    val simulator = sdInfo.simulator
                    val operator = sdInfo.operator
                    val language = sdInfo.language
                    var onLocal = false
                    // Because of short-circuit evaluation, tryLock is only called when mock
                    // location is off. Either condition reports the device as local (1).
                    if (SystemInfoManager.isMockLocationEnabled(context) || LocalServerLock.getInstance().tryLock(PickSugerApplication.getInstance().packageName, { })) onLocal = true

                    // These 0.0 defaults are replaced on the next lines by address?.latitude and
                    // address?.longitude. So a null address sends null coordinates, not 0.0.
                    var latitude: Double? = 0.0
                    var longitude: Double? = 0.0

                    try { latitude = address?.latitude } catch (e: Exception) {}
                    try { longitude = address?.longitude } catch (e: Exception) {}
                    val province = address?.province
                    val city = address?.city
                    val androidId = SystemInfoManager.getAndroidId()
                    mapResponse(ApiClient.messageApi.reportDeviceInfo(wifiName, wifiAddr, trafficIp, sysVersion, agent, root, simulator, operator, language, deviceName, deviceType, if (onLocal) 1 else 0, longitude, latitude, province, city, smengId, androidId, oaid))
                        .subscribe( { }, {  })
                }
            }
        }
    }
    /**
     * The fetched user is stored off the main thread by saveMatch, and errors are ignored.
     */
    fun loadProfile() {
        mapResponse(ApiClient.messageApi.getUser(null, true))
            .subscribe( { saveMatch(it) }, { })
    }
    /**
     * Called only from the uploadLog callback, after the engine reports error 0.
     */
    private fun loadStatus() {
        mapResponse(ApiClient.messageApi.reportDebuggerLogStatus())
            .subscribe( { }, { })
    }
    fun loadRecommend() {
        mapResponse(ApiClient.messageApi.keepHeartbeat())
            .subscribe( { }, { })
    }
    /**
     * A null intimacy in the response is passed on as 0f. Any error calls onError without the
     * throwable.
     */
    fun loadIntimacy(userId: Int, onSuccess: (Float) -> Unit, onError: () -> Unit) {
        mapResponse(ApiClient.messageApi.getIntimacy(userId))
            .subscribe( { onSuccess(it.intimacy ?: 0f) }, { onError() })
    }
    fun updateFollow(event : StateEvent) {
        // As with follows, 1 is sent when stateFlag is false. ThumbEvent carries the new like state
        // to the feed screens.
        mapResponse(ApiClient.messageApi.likeDynamic(event.stateId, if (!event.stateFlag) 1 else 0))
            .subscribe( { EventBus.getDefault().post(ThumbEvent(event.stateId, event.stateFlag)) }, { view?.onError(it) })
    }
    /**
     * Passes this so the handler can call the private loadStatus and the logging on the same
     * presenter.
     */
    fun uploadZegoLog() {
        mapResponse(ApiClient.messageApi.getDebuggerLogStatus())
            .subscribe( { handleUploadStatusSuccess(this, it) }, { })
    }
    /**
     * The hot topic list is cached as JSON on success. Errors leave the previous cache untouched.
     */
    fun loadHotTopics() {
        mapResponse(ApiClient.messageApi.getOfficialRecentTopics())
            .subscribe( { CacheHotTopicsHandler.cacheHotTopics(it) }, { })
    }
    /**
     * Overrides ContainerView. The mute flag is sent as is, and nothing is done with the result.
     */
    override fun setMuted(v: Boolean) {
        mapResponse(ApiClient.messageApi.updateUserMessageSettings(v))
            .subscribe( { }, { })
    }
    private fun onFollowComplete(uid : Int, followed: Boolean, result: Boolean) {
        // LikeEvent is posted for every completed response, to the follow screens, but
        // FollowSuccessEvent only when result is true. Both carry the flag the toggle was asked with.
        EventBus.getDefault().post(LikeEvent(uid, followed))
        if (result) {
            EventBus.getDefault().post(FollowSuccessEvent(uid, followed, true))
        }
    }
    /**
     * Only an ApiException with code 10022 is routed to onGreetingBlocked. Every other error,
     * including non-API throwables, goes to onError.
     */
    private fun handleGreetingError(e: Throwable) {
        if (e is ApiException) {
            if (e.code == 10022) {
                view?.onGreetingBlocked()
            } else {
                view?.onError(e)
            }
        } else {
            view?.onError(e)
        }
    }
    /**
     * Nothing happens unless status is exactly 1. A null result or any other status skips the
     * upload.
     */
    private fun handleUploadStatusSuccess(g : GreetPresenter, logStatus: ZegoLogData?){
        if (logStatus == null || logStatus.status != 1){
            return
        }
        var tts = "上传ZEGO日志"
        g.noOpPairD(tts)
        var zegoEngine = ZEGOEngineManager.getZEGOEngine()
        // The callback receives an int error code. Only 0 leads to reporting the status back.
        zegoEngine.uploadLog { error: Int ->
            tts = "上传zego日志---" +error
            g.noOpPairD(tts)
            if (error == 0) {
                g.loadStatus()
            }
        }
    }
    private fun saveMatch(user : User) {
        doAsync {
            UserSession.saveUser(user)
        }
    }
    /**
     * IndexEvent is posted for every successful greeting. The toast is skipped when no activity is
     * tracked or the current one is ChatActivity. The balance change is then applied with the same
     * count.
     */
    private fun handleGreeting(sayHi: CountEvent, resultData: BalanceChange) {
        EventBus.getDefault().post(IndexEvent(sayHi.count))
        val currentActivity = ActivityTracker.currentActivity()
        if (currentActivity != null && currentActivity !is ChatActivity) {
            showToast("搭讪成功")
        }
        UserResourceStore.applyResourceChange(resultData , sayHi.count)
    }
    /**
     * Adapts LocationHelper to a single callback. The failure callback's two arguments are ignored
     * and it yields null, while success yields the address.
     */
    private fun loadUserInfo(context : Context, f: (MyAddress?) -> Unit) {
        LocationHelper.requestLocation(context, {_, _ ->
            f(null)
        }, { address ->
            f(address)
        })
    }
    private object CacheHotTopicsHandler {
        fun cacheHotTopics(topics: List<Topic>?) {
            // Gson turns a null list into the JSON text null, so a null response still overwrites
            // the cached value under topic.hot.dialog.
            val json = Gson().toJson(topics)
            DataPrefs.INSTANCE.putString("topic.hot.dialog", json)
        }
    }
}
