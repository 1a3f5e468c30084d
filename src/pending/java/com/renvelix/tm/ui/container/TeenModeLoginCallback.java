package com.renvelix.tm.ui.container;

import Q6.Pair;
import Q6.TuplesKt;
import Q6.Unit;

import android.content.Context;

import c7.Function0;
import c7.Function1;

import com.renvelix.tm.entity.User;

import d7.Intrinsics;
import d7.Lambda;

import app.chat.HelloRepository;
import app.chat.UserResourceStore;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;

import I7.AnkoInternals;

/**
 * Handles a successful user fetch from loginAndStart. The user is stored before the extra "mode" =
 * "teen_mode" is passed with ContainerActivity, and onSuccess runs last.
 */
final class TeenModeLoginCallback extends Lambda implements Function1 {
    final Context context;
    final Function0<Unit> onSuccess;

    TeenModeLoginCallback(Context context, Function0<Unit> onSuccess) {
        super(1);
        this.context = context;
        this.onSuccess = onSuccess;
    }

    public final void onLoginSuccess(User user) {
        UserResourceStore.refresh$default(UserResourceStore.INSTANCE, true, null, 2, null);
        UserSession session = UserSession.INSTANCE;
        Intrinsics.d(user);
        session.saveUser(user);
        HelloRepository.INSTANCE.preloadHellos();
        AppUtilsKt.runOnMain$default(null, CrashUserIdReporter.INSTANCE, 1, null);
        // This extra is always "teen_mode", so IntentModeCheckTask rebuilds the pagers when
        // onNewIntent receives it.
        AnkoInternals.c(this.context, ContainerActivity.class, new Pair[]{TuplesKt.to("mode", "teen_mode")});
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
