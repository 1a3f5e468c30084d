package com.renvelix.tm.ui.container;

import android.content.Intent;

import Q6.Unit;

import c7.Function0;

import d7.Intrinsics;
import d7.Lambda;

/**
 * Rebuilds the pagers only when the intent's "mode" extra is exactly "teen_mode". A null intent
 * does nothing.
 */
final class IntentModeCheckTask extends Lambda implements Function0 {
    final Intent intent;
    final ContainerActivity activity;

    public final void checkModeIntent() {
        Intent modeIntent = this.intent;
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
