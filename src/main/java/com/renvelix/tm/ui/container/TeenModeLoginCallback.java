/*
 * Handles the profile fetched by Companion.loginAndStart. It refreshes user resources, saves the
 * user, preloads greetings and reports the user id for crash reports. It then opens
 * ContainerActivity with mode teen_mode and finally runs onSuccess.
 */
package com.renvelix.tm.ui.container;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.chat.HelloRepository;
import app.chat.UserResourceStore;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;

import org.jetbrains.anko.internals.AnkoInternals;

final class TeenModeLoginCallback extends Lambda implements Function1 {
    final Context context;
    final Function0<Unit> onSuccess;

    TeenModeLoginCallback(Context context, Function0<Unit> onSuccess) {
        super(1);
        this.context = context;
        this.onSuccess = onSuccess;
    }

    public final void onLoginSuccess(User user) {
        UserResourceStore.INSTANCE.refresh(true);
        UserSession session = UserSession.INSTANCE;
        // checkNotNull throws on a null user before anything is saved, so the activity is not
        // started and onSuccess does not run.
        Intrinsics.checkNotNull(user);
        session.saveUser(user);
        HelloRepository.INSTANCE.preloadHellos();
        AppUtilsKt.runOnMain(null, CrashUserIdReporter.INSTANCE);
        // The activity starts before onSuccess runs; a null onSuccess is skipped.
        AnkoInternals.internalStartActivity(this.context, ContainerActivity.class, new Pair[]{TuplesKt.to("mode", "teen_mode")});
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke(Object data) {
        this.onLoginSuccess((User) data);
        return Unit.INSTANCE;
    }
}
