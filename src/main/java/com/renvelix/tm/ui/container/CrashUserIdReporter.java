/*
 * Sets the crash reporter's user id to the signed-in user's id as text, and does nothing when no
 * user is stored. TeenModeLoginCallback runs it on the main thread after saving the user.
 */
package com.renvelix.tm.ui.container;

import kotlin.Unit;

import com.renvelix.tm.entity.User;
import com.tencent.bugly.idasc.crashreport.CrashReport;

import app.chat.UserSession;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class CrashUserIdReporter extends Lambda implements Function0 {
    public static final CrashUserIdReporter INSTANCE = new CrashUserIdReporter();

    public final void reportUserId() {
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            CrashReport.setUserId(String.valueOf(user.getId()));
        }
    }

    @Override
    public Object invoke() {
        this.reportUserId();
        return Unit.INSTANCE;
    }

    CrashUserIdReporter() {
        super(0);
    }
}
