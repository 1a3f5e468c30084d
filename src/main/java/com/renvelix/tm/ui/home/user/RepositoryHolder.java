/*
 * Supplies the factory that builds the profile intro fragment; `UserActivity` hands its shared
 * `INSTANCE` to a lazy holder, so the fragment is only created on first use.
 */
package com.renvelix.tm.ui.home.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile2.ProfileIntroFragment;

final class RepositoryHolder extends Lambda<ProfileIntroFragment> implements Function0<ProfileIntroFragment> {
    public static final RepositoryHolder INSTANCE = new RepositoryHolder();

    @Override
    public final ProfileIntroFragment invoke() {
        return ProfileIntroFragment.Companion.create();
    }

    RepositoryHolder() {
        super(0);
    }
}
