/*
 * Stateless Function0 singleton that tags Bugly crash reports with the id of the current
 * UserSession user. PickSugerApplication runs it right after CrashReport.initCrashReport.
 */
package com.renvelix.tm.internal;

import kotlin.Unit;

import com.renvelix.tm.entity.User;
import com.tencent.bugly.idasc.crashreport.CrashReport;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.chat.UserSession;

final class BuglyUserIdReporter extends Lambda implements Function0 {
    public static final BuglyUserIdReporter INSTANCE = new BuglyUserIdReporter();

    BuglyUserIdReporter() {
        super(0);
    }

    public final void reportUserId() {
        User user = UserSession.INSTANCE.getUser();
        // With no session user, no Bugly user id is set.
        if (user != null) {
            // The user id is converted to text with String.valueOf before it is reported.
            CrashReport.setUserId(String.valueOf(user.getId()));
        }
    }

    @Override
    public Object invoke() {
        reportUserId();
        return Unit.INSTANCE;
    }
}
