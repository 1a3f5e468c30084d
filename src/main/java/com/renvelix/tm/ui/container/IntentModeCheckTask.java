/*
 * Runs on the main thread after onNewIntent and rebuilds the activity's pagers only when the
 * intent's mode extra equals teen_mode.
 */
package com.renvelix.tm.ui.container;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IntentModeCheckTask extends Lambda implements Function0 {
    final Intent intent;
    final ContainerActivity activity;

    public final void checkModeIntent() {
        Intent modeIntent = this.intent;
        // A null intent or a missing extra compares unequal, so nothing is reloaded.
        if (Intrinsics.areEqual(modeIntent != null ? modeIntent.getStringExtra("mode") : null, "teen_mode")) {
            ContainerActivity.reloadPages(this.activity);
        }
    }

    @Override
    public Object invoke() {
        this.checkModeIntent();
        return Unit.INSTANCE;
    }

    IntentModeCheckTask(Intent intent, ContainerActivity activity) {
        super(0);
        this.intent = intent;
        this.activity = activity;
    }
}
