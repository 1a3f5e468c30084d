/*
 * Turns IM SDK callbacks (new messages, revocations and C2C read receipts) into EventBus posts,
 * system notifications, vibration, in-app toasts, gift animations and store refreshes. For each
 * new message, onRecvNewMessage drops ignored senders and runs handleCustomMsg only for fresh
 * messages from isSpecialPiDan senders. It passes that result to notifyMessage, then handles coin
 * updates and gift payloads for fresh messages. notifyMessage shows a system notification when the
 * app is in the background, and vibrates or queues a toast when it is in the foreground. Group
 * notifications read the groupInfos cache, which GroupInfoCallback fills asynchronously after a
 * lookup miss. Freshness is always measured as the current epoch seconds minus message.timestamp.
 */
package app.message

import app.dialog.MessageToastManager
import app.call.room.CallManager
import app.chat.MatchSwitchStore
import app.chat.NotificationHelper
import app.chat.SettingsPrefs
import app.chat.TeenModeStore
import app.chat.UserResourceStore
import app.chat.UserSession
import app.event.BooleanEvent
import app.event.FlagEvent
import app.event.RevokeEvent
import lifecycle.ActivityTracker
import app.model.CloudCustomData
import app.model.GiftMessage
import app.model.UserInfo
import app.ui2.isAudioCallInvite
import app.ui2.isGiftMessage
import app.ui2.isNotAvCall
import app.ui2.isSpecialPiDan
import app.ui2.isVideoCallInvite
import app.ui2.logDebug as logDetail
import app.ui2.logInfo as logEvent
import app.ui2.logDebug as logLine
import app.ui2.logDebug as logTagged
import app.ui2.parsePiDanId
import app.ui2.playGiftAnimation
import app.ui2.showCustomDialog
import android.os.Vibrator
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.renvelix.tm.entity.PushNotify
import com.renvelix.tm.entity.RoomMessage2
import com.renvelix.tm.entity.User
import com.renvelix.tm.internal.PickSugerApplication
import com.renvelix.tm.view.dialog.customdialog.TaskSuccessDialog
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AdvancedMsgListener : V2TIMAdvancedMsgListener() {
    private val tag = "V2TIMAdvancedMsgListenerImpl"
    private val users = java.util.ArrayList<User>()
    /**
     * Cache of group details for notification titles; the shown code only appends to it, so it
     * grows for the listener's lifetime and is read by notifyGroup.
     */
    val groupInfos = java.util.ArrayList<V2TIMGroupInfo>()
    /**
     * Messages from these senders are dropped before anything else, so they are not even posted to
     * EventBus.
     */
    private val ignoredSenders = listOf("10000008881", "10000008883", "10000008885")

    /**
     * Called by the SDK for each incoming message; a null message is ignored.
     */
    override fun onRecvNewMessage(message: V2TIMMessage?) {
        if (message == null) return

        // 过滤掉特定的用户ID的消息
        if (ignoredSenders.contains(message.sender)) {
            return
        }

        // Stays false for other senders, so notifyMessage never delays their toast.
        var handled = false
        // 只处理15秒内的消息
        if (isSpecialPiDan(message.sender) && System.currentTimeMillis()/1000-message.timestamp < 15) {
            handled = handleCustomMsg(message)
        }

        // Runs for every message that got past the sender filter, whatever its age; notifyMessage
        // applies its own gates.
        notifyMessage(message, handled)

        // 积分更新 & 礼物动画
        if (System.currentTimeMillis()/1000-message.timestamp <= 15) {
            if (!message.isSelf) {
                try {
                    val cloudCustomData = message.cloudCustomData
                    if (cloudCustomData != null && !cloudCustomData.isBlank()) {
                        // The coin value is scaled down by ten for FlagEvent, e.g. coin 25 posts
                        // 2.5f; blank data or any parse error just skips the post.
                        val info = Gson().fromJson(message.cloudCustomData, CloudCustomData::class.java)
                        EventBus.getDefault().post(
                            FlagEvent(
                                message.sender.parsePiDanId(),
                                info.coin / 10f,
                                null
                            )
                        )
                    }
                } catch (_: Exception) {
                }
            }

            // Only custom elements whose JSON body has a "gift" key are treated as gifts; other
            // bodies, or bodies that fail to parse, are ignored silently.
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                try {
                    val data = message.customElem.data
                    val json = Gson().fromJson(String(data, Charsets.UTF_8), JSONObject::class.java)
                    if (json.containsKey("gift")) {
                        logDetail("收到礼物了：${String(message.customElem.data, Charsets.UTF_8)}")
                        // Only one-to-one gifts (no groupID) animate or update the ratio; group
                        // gifts are only logged.
                        if (message.groupID == null || message.groupID.isEmpty()) {
                            val giftMsg = Gson().fromJson(
                                String(message.customElem.data, Charsets.UTF_8),
                                GiftMessage::class.java
                            )
                            val gift = giftMsg.gift
                            if (gift != null) {
                                // The animation plays only while the user is viewing this sender's
                                // chat, or when the sender's parsePiDanId matches the current call
                                // peer.
                                if (NotificationHelper.currentChatId == message.sender || message.sender.parsePiDanId() == CallManager.peerId) {
                                    gift.playGiftAnimation(gift)
                                }
                                // This parses the cloudCustomData a second time, after the
                                // FlagEvent block, to read integral for UserResourceStore.
                                if (!message.isSelf) {
                                    val cloudCustomData2 = message.cloudCustomData
                                    if (cloudCustomData2 != null && !cloudCustomData2.isBlank()) {
                                        val info = Gson().fromJson(
                                            message.cloudCustomData,
                                            CloudCustomData::class.java
                                        )
                                        UserResourceStore.onRatioChanged(info.integral.toFloat())
                                    }
                                }
                            }
                        }

                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Works in two stages: it reads cloudCustomData for task and identity pushes, then reads the
     * custom element body for tip pushes. Only an identity push with an "info" object makes it
     * return true. A parse failure in the first stage returns false at once and skips the tip
     * stage. Blank data or a task push only leaves the run block, so tip handling still runs.
     */
    private fun handleCustomMsg(message: V2TIMMessage): Boolean {
        var isPeriodStatusMsg = false
        // 1. 解析自定义数据
        run parseCloudData@{
            // 解析失败时直接返回，不再处理推送通知
            val json = try {
                // A null cloudCustomData throws on isBlank and reaches the catch below, which
                // returns false from the whole method.
                val data = message.cloudCustomData
                if (data.isBlank()) return@parseCloudData

                val parsed = Gson().fromJson(
                    message.cloudCustomData,
                    JSONObject::class.java
                )

                // Task pushes either refresh user resources directly when auto_open is true, or
                // show a TaskSuccessDialog for the task.
                if (parsed.get("task") != null) {
                    logLine("收到任务推送：${message.cloudCustomData}")
                    val info = Gson().fromJson(
                        message.cloudCustomData,
                        PushNotify::class.java
                    )
                    if (info.task != null) {
                        if (info.task.auto_open == true) {
                            UserResourceStore.refresh()
                        } else {
                            // Waits 500 ms on the main thread and then uses whichever activity is
                            // on top at that moment; if none is tracked, the dialog is dropped.
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(500L)
                                val topActivity = ActivityTracker.currentActivity()
                                if (topActivity == null) return@launch
                                topActivity.logTagged("红包弹窗${info.task.task_id}--${topActivity.localClassName}")
                                topActivity.showCustomDialog(
                                    TaskSuccessDialog(
                                        topActivity,
                                        info.task
                                    ),
                                    false
                                )
                            }
                        }

                    }
                    // Leaves only the run block; the tip stage below still runs, and the result
                    // stays false.
                    return@parseCloudData
                }
                parsed
            } catch (_: Exception) {
                // Returns from handleCustomMsg itself, not just from the labelled block.
                return false
            }

            try {
                // A missing "type" leaves the block without doing anything.
                val type = json.getString("type") ?: return@parseCloudData

                // 认证状态推送
                if (type == "identity") {
                    json.getJSONObject("info")?.let { data ->
                        val isUp = when (data.getIntValue("status")) {
                            1 -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                        // Set before the branch, so a pass and a fail both return true, and
                        // notifyMessage then delays its toast.
                        isPeriodStatusMsg = true
                        if (isUp) {
                            logEvent("认证通过")
                            // The cached user's healthStatus is set locally before a refresh is
                            // requested; BooleanEvent carries the outcome to subscribers.
                            UserSession.getUser()?.healthStatus = 1
                            UserSession.requestUserRefresh()
                            EventBus.getDefault().post(BooleanEvent(true))
                        } else {
                            logEvent("认证未通过")
                            UserSession.getUser()?.healthStatus = 0
                            UserSession.requestUserRefresh()
                            EventBus.getDefault().post(BooleanEvent(false))
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        try {
            // The tip stage reads the custom element body, not cloudCustomData, so it runs even
            // when the first stage found nothing.
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val data = message.customElem.data
                val json = String(data, Charsets.UTF_8)

                val msg: RoomMessage2 = Gson().fromJson(json, RoomMessage2::class.java)

                // 处理推送通知
                msg.tip?.let { notification ->
                    when (notification.tip_type) {
                        // tip_type 13 refreshes user resources and 12 re-fetches the match switch;
                        // other tip types and a missing tip do nothing.
                        13 -> {
                            UserResourceStore.refresh()
                        }

                        12 -> {
                            MatchSwitchStore.fetchMatchSwitch()
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        // True only when an identity status push was handled above.
        return isPeriodStatusMsg
    }

    /**
     * Gates step by step: call messages are dropped, teen mode stops everything after the EventBus
     * post, and only fresh messages from others reach the notification or vibration logic.
     */
    private fun notifyMessage(message: V2TIMMessage, isPeriodStatusMsg: Boolean) {
        // Messages for which isNotAvCall is false are not even posted to EventBus.
        if (!message.isNotAvCall()) return

        // Posted before the teen-mode check, so subscribers still get messages while teen mode is
        // on.
        EventBus.getDefault().post(message)

        if (TeenModeStore.isTeenModeOn()) return

        // Inclusive bound: a message exactly 15 s old still notifies or vibrates.
        if (System.currentTimeMillis() / 1000 - message.timestamp <= 15 && !message.isSelf) {
            // In the background a system notification is built; in the foreground the code
            // vibrates and may queue an in-app toast.
            val isBackground = NotificationHelper.isAppInBackground(PickSugerApplication.instance)
            if (isBackground) {
                val id = message.sender
                val content = when (message.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        message.textElem.text
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        "[图片]"
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                        "[语音]"
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        // Group custom messages are labelled through the helper predicates, first
                        // match wins; one-to-one ones use the numeric "type" field instead.
                        if (!message.groupID.isNullOrEmpty()) {
                            if (message.isGiftMessage()) {
                                "[礼物消息]"
                            } else if (message.isVideoCallInvite()) {
                                "邀请你视频通话"
                            } else if (message.isAudioCallInvite()) {
                                "邀请你语音通话"
                            } else {
                                "[一条消息]"
                            }
                        } else {
                            val type = runCatching {
                                Gson().fromJson(
                                    String(message.customElem.data, Charsets.UTF_8),
                                    JSONObject::class.java
                                ).getIntValue("type")
                            }.getOrDefault(0)
                            // A missing "type", or empty or malformed data, reads as 0 and falls
                            // through to the generic label.
                            when (type) {
                                1 -> {
                                    "[礼物消息]"
                                }

                                2, 3 -> {
                                    "[红包消息]"
                                }

                                4 -> {
                                    "有新人加入家族"
                                }

                                else -> {
                                    "[一条消息]"
                                }
                            }
                        }
                    }

                    else -> {
                        "[一条消息]"
                    }
                }

                // For groups, nickName is parsed as UserInfo JSON for the sender's nick; if
                // parsing fails, the fixed label "提醒" is used.
                if (!message.groupID.isNullOrEmpty()) {
                    var nick = "提醒"
                    try {
                        nick = Gson().fromJson(message.nickName, UserInfo::class.java).nick
                    } catch (_: Exception) {

                    }

                    notifyGroup(message.groupID, content, nick)
                } else {
                    // Nick parsing for one-to-one messages happens inside notifyC2C.
                    notifyC2C(message.nickName, id, content)
                }

            } else {
                // Vibration needs the setting to be on and the conversation not to be the open
                // chat, which is compared by groupID for groups and by sender otherwise.
                if (SettingsPrefs.INSTANCE.isVibrate) {
                    if (!message.groupID.isNullOrEmpty()) {
                        if (NotificationHelper.currentChatId != message.groupID) {
                            val vibrator =
                                PickSugerApplication.instance.getSystemService("vibrator") as Vibrator

                            if (vibrator.hasVibrator()) {
                                // Android pattern semantics: no initial wait, then 300 ms of
                                // vibration; repeat -1 plays it once.
                                val pattern = longArrayOf(0, 300)
                                val repeat = -1
                                vibrator.vibrate(pattern, repeat)
                            }
                        }
                    } else {
                        if (NotificationHelper.currentChatId != message.sender) {
                            val vibrator =
                                PickSugerApplication.instance.getSystemService("vibrator") as Vibrator

                            if (vibrator.hasVibrator()) {
                                val pattern = longArrayOf(0, 300)
                                val repeat = -1
                                vibrator.vibrate(pattern, repeat)
                            }
                        }
                    }
                }


                // Toasts skip call invites and need a userID whose parsePiDanId is above 6; the
                // vibration above does not depend on this check.
                if (message.userID != null && message.userID.parsePiDanId() > 6 && !(message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && (message.isVideoCallInvite() || message.isAudioCallInvite()))) {
                    if (SettingsPrefs.INSTANCE.isNewMsgRemind) {
                        // Strict bound here, unlike the outer <= 15: a message exactly 15 s old
                        // vibrates but gets no toast.
                        if (System.currentTimeMillis() / 1000L - message.timestamp < 15) {
                            if (isPeriodStatusMsg) {
                                // After an identity status message the toast is queued 500 ms
                                // later on the main thread; otherwise it is queued at once.
                                GlobalScope.launch(Dispatchers.Main) {
                                    delay(500L)
                                    MessageToastManager.addMessage(message)
                                }

                            } else {
                                MessageToastManager.addMessage(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Completes an async group lookup started by notifyGroup. It uses only the first result and
     * keeps the owner reference so it can append to owner's cache.
     */
    class GroupInfoCallback(
        private val nickName: String,
        private val text: String,
        private val owner: AdvancedMsgListener
    ) : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
        override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>?) {
            if (v2TIMGroupInfoResults != null) {
                val firstGroupInfoResult =
                    v2TIMGroupInfoResults.firstOrNull() // 获取第一个 V2TIMGroupInfoResult 对象
                // An empty result list or a null groupInfo means no notification is shown and
                // nothing is cached.
                firstGroupInfoResult?.groupInfo?.let { groupInfo ->
                    // 使用 groupInfo 通知群组消息，并缓存群组信息
                    NotificationHelper.notifyGroupMessage(
                        PickSugerApplication.instance,
                        groupInfo,
                        "$nickName:$text"
                    )
                    owner.groupInfos.add(groupInfo)
                }
            }
        }

        override fun onError(code: Int, desc: String?) {
            // Failures are only logged, so the message that triggered the lookup gets no
            // notification.
            logTagged("$code+$desc")
        }
    }

    /**
     * On a cache hit it notifies synchronously; on a miss it fetches the group and leaves
     * notifying to GroupInfoCallback, so the cache lookup must come first.
     */
    private fun notifyGroup(groupId: String, text: String, nickName: String) {
        val existingGroupInfo = groupInfos.find { it.groupID == groupId }
        if (existingGroupInfo == null) {

            val callback = GroupInfoCallback(nickName, text, this)
            V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId), callback)
        } else {
            // 群组信息已存在，直接通知群组消息
            NotificationHelper.notifyGroupMessage(
                PickSugerApplication.instance,
                existingGroupInfo,
                "$nickName:$text"
            )
        }
    }

    /**
     * nickName is JSON for UserInfo; the fixed name "拾糖乐" is used when it is null or blank or its
     * nick is blank. A parse exception skips the notification entirely.
     */
    private fun notifyC2C(
        nickName: String?,
        id: String?,
        text: String
    ) { // C2C消息（单聊）：使用UserInfo获取昵称
        try {
            var nickName2 = "拾糖乐"
            if (nickName != null && !nickName.isBlank()) {
                val info = Gson().fromJson(nickName, UserInfo::class.java)
                if (info != null) {
                    val info2 = info.nick
                    if (info2 != null && !info2.isBlank()) {
                        nickName2 = info2
                    }
                }
            }
            NotificationHelper.sendChatNotification(
                PickSugerApplication.instance,
                id,
                nickName2,
                text
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Each non-null revoked message ID is posted as a RevokeEvent for chat screens to act on.
     */
    override fun onRecvMessageRevoked(msgId: String?) {
        if(msgId==null) return
        EventBus.getDefault().post(RevokeEvent(msgId))
    }

    /**
     * The receipt list is posted as it is, so subscribers must listen for a List type; a null list
     * posts nothing.
     */
    override fun onRecvC2CReadReceipt(list: List<V2TIMMessageReceipt>?) {
        if (list != null) {
            EventBus.getDefault().post(list)
        }
    }
}
