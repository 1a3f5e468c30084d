/*
 * First callback of the switchFour permission request. invoke re-syncs all switches on the held
 * activity, so switchFour stays on only when the audio check passes.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncOnNotifyConfirm extends Lambda<Unit> implements Function0<Unit> {
    final PrivacyActivity activity;

    public final void syncNow() {
        PrivacyActivity.syncSwitchesFromCallback(activity);
    }

    @Override
    public Unit invoke() {
        syncNow();
        return Unit.INSTANCE;
    }

    SyncOnNotifyConfirm(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
