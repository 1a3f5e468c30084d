/*
 * Shows a view as a full-width layer at the top of an activity's content frame, and removes it
 * again. A view can move between activities because attach first takes it from any old parent.
 */
package app.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the float view on top of an activity's content and takes it off again.
 */
final class FloatViewOverlay {

    /** A view still held by another parent is moved; a null activity shows nothing. */
    public final void attach(View view, Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The view is already in this frame, so it is left as it is; adding it a second time would
        // throw.
        if (content == null || view.getParent() == content) {
            return;
        }
        // A view can have only one parent, so it is removed from its old one before it is added
        // here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.addView(view, params);
    }

    public final void detach(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // The view is removed from whichever parent holds it, whether or not that parent is this
        // activity's content.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
