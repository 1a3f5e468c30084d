/*
 * Receives the IM SDK's total unread count, stores it in UnreadCounter and posts
 * UnReadMessageEvent so the badge updates; failures are only logged.
 */
package com.renvelix.tm.ui.container;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.ui2.AppUtilsKt;

import app.chat.UnreadCounter;

public final class UnreadCountCallback implements V2TIMValueCallback<Long> {

    UnreadCountCallback() {
    }

    @Override
    public void onSuccess(Long data) {
        AppUtilsKt.logDebug(this, "获取未读消息数:" + data);
        if (data != null) {
            // The long is narrowed to int; a null result stores and posts nothing.
            UnreadCounter.INSTANCE.setUnreadCount((int) data.longValue());
            org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.UnReadMessageEvent());
        }
    }

    @Override
    public void onError(int code, String desc) {
        AppUtilsKt.logDebug(this, "获取未读消息数失败");
    }
}
