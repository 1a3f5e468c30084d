/*
 * Cancel action for the location-service tip shown from switchThree. invoke re-syncs the
 * activity's switches, so with location still off the location switch returns to off.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncOnDialogCancel extends Lambda<Unit> implements Function0<Unit> {
    final PrivacyActivity activity;

    public final void syncNow() {
        PrivacyActivity.syncSwitchesFromCallback(activity);
    }

    @Override
    public Unit invoke() {
        syncNow();
        return Unit.INSTANCE;
    }

    SyncOnDialogCancel(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
