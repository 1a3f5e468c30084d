/*
 * Wraps an already inflated view whose root is a ConstraintLayout, resolving a frame container, a
 * button and a label and keeping them as final fields. There is no inflate method here, so callers
 * must inflate the layout elsewhere and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton;

public final class FrameButtonBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCommonButton button;
    public final FrameLayout frame;
    public final TextView label;

    private FrameButtonBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCommonButton appCommonButton, TextView textView) {
        this.rootView = constraintLayout;
        this.frame = frameLayout;
        this.button = appCommonButton;
        this.label = textView;
    }

    public static FrameButtonBinding bind(View view) {
        // The three lookups run in order and stop at the first null. missingId then holds that
        // view's ID so the thrown message names it; for instance, it names the button's ID when
        // only the frame was found.
        int missingId = 2131362279;
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362279);
        if (frameLayout != null) {
            missingId = 2131362760;
            AppCommonButton appCommonButton = (AppCommonButton)ViewBindings.findChildViewById(view, 2131362760);
            if (appCommonButton != null) {
                missingId = 2131363308;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363308);
                if (textView != null) {
                    // Requires the passed view to be a ConstraintLayout, otherwise the cast throws
                    // ClassCastException.
                    return new FrameButtonBinding((ConstraintLayout)view, frameLayout, appCommonButton, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
