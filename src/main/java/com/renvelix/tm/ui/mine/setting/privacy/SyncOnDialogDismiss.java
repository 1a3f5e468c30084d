/*
 * Run when the location-service tip is dismissed. invoke re-syncs every switch on the held
 * activity, so the location switch reflects the actual service and permission state.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncOnDialogDismiss extends Lambda<Unit> implements Function0<Unit> {
    final PrivacyActivity activity;

    public final void syncNow() {
        PrivacyActivity.syncSwitchesFromCallback(activity);
    }

    @Override
    public Unit invoke() {
        syncNow();
        return Unit.INSTANCE;
    }

    SyncOnDialogDismiss(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
