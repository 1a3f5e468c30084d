/*
 * Activity lifecycle callbacks that PickSugerApplication.onCreate registers once. Each callback
 * only checks its arguments with Intrinsics.checkNotNullParameter, which throws on a null
 * argument, and has no other effect on the activity or the app.
 */
package com.renvelix.tm.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor is package-private, so only code in this package, such as
     * PickSugerApplication.registerLifecycleCallbacks, can create an instance.
     */
    ActivityLifecycleLogger() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The check reports the bundle under the name outState, so a null state bundle throws with
        // that name in the message.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
