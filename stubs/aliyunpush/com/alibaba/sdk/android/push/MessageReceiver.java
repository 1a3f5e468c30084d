// Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push): the app's push receiver base. An
// intent carrying the extras "messageId", "title" and "content" is handed on as a pass-through message (onMessage).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without a content extra are dropped, so this stub never calls the notification
        // callbacks below, unlike the real receiver.
        if (intent == null || !intent.hasExtra("content")) return;
        CPushMessage message = new CPushMessage();
        message.setMessageId(intent.getStringExtra("messageId"));
        message.setTitle(intent.getStringExtra("title"));
        message.setContent(intent.getStringExtra("content"));
        onMessage(context, message);
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
