/*
 * Second callback of the switchOne permission request. invoke re-syncs all switches on the held
 * activity, turning switchOne back off if the storage check still fails.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncOnGrantCancel extends Lambda<Unit> implements Function0<Unit> {
    final PrivacyActivity activity;

    public final void syncNow() {
        PrivacyActivity.syncSwitchesFromCallback(activity);
    }

    @Override
    public Unit invoke() {
        syncNow();
        return Unit.INSTANCE;
    }

    SyncOnGrantCancel(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
