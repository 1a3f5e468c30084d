/*
 * Wraps a ProfileActivity in a no-argument function for ClickThrottle; invoking it calls
 * submitProfile through the activity's static bridge and returns Unit.
 */
package com.renvelix.tm.ui.mine.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubmitProfileAction extends Lambda<Unit> implements Function0<Unit> {
    final ProfileActivity activity;

    SubmitProfileAction(ProfileActivity profileActivity) {
        super(0);
        this.activity = profileActivity;
    }

    public final void submit() {
        ProfileActivity.callSubmitProfile(this.activity);
    }

    @Override
    public Unit invoke() {
        submit();
        return Unit.INSTANCE;
    }
}
