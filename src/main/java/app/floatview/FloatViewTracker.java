/*
 * Keeps one floating view shown over whichever activity is in front. It attaches the view through
 * a FloatViewOverlay and moves it on each resume. All state is static and shared through INSTANCE,
 * and install must register the lifecycle callbacks before the view can follow activity changes.
 * attach records the view and the activity reported by ActivityTracker. onActivityResumed detaches
 * the view from the recorded activity and reattaches it to the resumed one. detach stops the
 * shared SoundPlayer and clears the view.
 */
package app.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.util.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ActivityTracker;

@SuppressLint("StaticFieldLeak")
public final class FloatViewTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activity the overlay was last attached to. detach and onActivityResumed pass it to
     * overlay.detach, so it must be updated whenever the view moves.
     */
    private static Activity currentActivity;
    private static View floatView;
    private static boolean attached;
    public static final FloatViewTracker INSTANCE = new FloatViewTracker();
    private static FloatViewOverlay overlay = new FloatViewOverlay();

    private FloatViewTracker() {
    }

    public final void detach() {
        SoundPlayer.Companion.getInstance().stop();
        overlay.detach(currentActivity, floatView);
        floatView = null;
        attached = false;
    }

    public final void install(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        app.registerActivityLifecycleCallbacks(this);
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void attach(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Replacing an attached view goes through detach, which also stops the SoundPlayer, so the
        // previous view is removed from its activity before the new one is added.
        if (attached) {
            detach();
        }

        floatView = view;
        currentActivity = ActivityTracker.currentActivity();
        overlay.attach(view, currentActivity);
        attached = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a view set by attach and not yet detached is moved.
        if (attached) {
            View view = floatView;
            if (view != null) {
                overlay.detach(currentActivity, view);
                overlay.attach(view, activity);
                // Recorded after the move so the next resume or detach removes the view from this
                // activity.
                currentActivity = activity;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
