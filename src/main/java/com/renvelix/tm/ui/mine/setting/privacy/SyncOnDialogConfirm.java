/*
 * Confirm action of the location-service tip. invoke re-syncs all switches on the held activity,
 * so the location switch shows on only once both the service and the permission are present.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncOnDialogConfirm extends Lambda<Unit> implements Function0<Unit> {
    final PrivacyActivity activity;

    public final void syncNow() {
        PrivacyActivity.syncSwitchesFromCallback(activity);
    }

    @Override
    public Unit invoke() {
        syncNow();
        return Unit.INSTANCE;
    }

    SyncOnDialogConfirm(PrivacyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
