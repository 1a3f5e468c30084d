/*
 * Receives push SDK callbacks. A data message's content is parsed from JSON into a PushNotify,
 * which is shown as a system notification from a runAsync task and also posted as a sticky
 * EventBus event, so subscribers that register later still get the most recent one. When the user
 * opens a notification, the "push" entry of its extra JSON is handed to PushStore along with the
 * context. The remaining callbacks only write debug logs under the "push_debug_" tag, and no state
 * is kept between callbacks.
 */
package com.renvelix.tm.internal.push;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.renvelix.tm.entity.PushNotify;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import com.google.gson.Gson;

import kotlin.Unit;

import app.ui2.AppUtilsKt;

import app.chat.NotificationHelper;
import app.chat.PushStore;

/**
 * 阿里云推送接收器，用于接收推送消息和处理推送事件。
 */
public final class AliPushReceiver extends MessageReceiver {

    private final String tag = "receiver";

    /**
     * 接收推送消息
     *
     * @param context    上下文
     * @param cPushMessage 推送消息
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Logging happens before parsing, so the raw content is recorded even when the parse below
        // fails.
        AppUtilsKt.logDebug(this, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent(), "push_debug_");

        // The content is parsed once, and the result is shared by the notification task and the
        // sticky post. Gson returns null for empty content, and a malformed body throws out of
        // onMessage before anything is shown or posted.
        PushNotify pushNotify = new Gson().fromJson(cPushMessage.getContent(), PushNotify.class);

        // region 展示push通知
        AppUtilsKt.runAsync(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (context != null) {
                    NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                    // checkNotNull throws when the content parsed to null, so no notification is
                    // built from an empty message. A null context skips showing the notification,
                    // but the event is still posted.
                    Intrinsics.checkNotNull(pushNotify);
                    notificationHelper.showPushNotification(context, pushNotify);
                }
                return Unit.INSTANCE;
            }
        });
        // endregion

        EventBus.getDefault().postSticky(pushNotify);
    }

    /**
     * 推送通知到达
     *
     * @param context  上下文对象
     * @param title    通知标题
     * @param summary  通知摘要
     * @param extraMap 额外的通知参数
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Only logs; the title, summary and extras are neither stored nor posted.
        AppUtilsKt.logDebug(this, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap, "push_debug_");
    }

    /**
     * 处理在消息无状态打开
     *
     * @param context  上下文
     * @param title    通知标题
     * @param summary  通知内容
     * @param extraMap 额外的消息参数
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        AppUtilsKt.logDebug(this, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap, "push_debug_");
    }

    /**
     * 处理通知被打开的事件
     *
     * @param context  上下文
     * @param title    通知标题
     * @param summary  通知内容
     * @param extraMap 额外的通知参数
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        try {

            // Several failures all end in the empty catch: extraMap that is not JSON, a null parse
            // result, or a missing "push" key that trips checkNotNull. In each case nothing is
            // saved and the log line below is skipped as well.
            JSONObject jsonObject = JSON.parseObject(extraMap);
            String push = jsonObject.getString("push");

            if (context != null) {
                PushStore pushStore = PushStore.INSTANCE;
                Intrinsics.checkNotNull(push);
                // Only the inner "push" string is stored. For extras {"push":"abc"}, PushStore
                // receives "abc", not the whole map.
                pushStore.savePushNotify(push, context);
            }

            AppUtilsKt.logDebug(this, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap, "push_debug_");

        } catch (Exception ignored) {
        }


    }

    /**
     * 在App内收到通知时回调。
     *
     * @param context     上下文
     * @param title       通知标题
     * @param summary     通知内容摘要
     * @param extraMap    通知额外信息
     * @param openType    打开类型
     * @param openUrl     打开URL
     * @param openActivity 打开Activity
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs; openType, openActivity and openUrl are recorded but not acted on here.
        AppUtilsKt.logDebug(this, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl, "push_debug_");
    }

    /**
     * 清除通知
     *
     * @param context 上下文
     */
    @Override
    protected void onNotificationRemoved(Context context, String message) {
        AppUtilsKt.logDebug(this, "onNotificationRemoved", "push_debug_");
    }
}
