/*
 * Connects a FrameLayout-rooted layout to three text views and an AppCommonButton2, either from a
 * view the caller already has or from a fresh inflation. inflate creates the view from its layout
 * resource, optionally adds it to the parent, then delegates to bind. Both paths therefore end in
 * the same required-view checks and the same private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class FrameTextBinding
implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCommonButton2 button;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    private FrameTextBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, AppCommonButton2 appCommonButton2) {
        this.rootView = frameLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.button = appCommonButton2;
    }

    public static FrameTextBinding bind(View view) {
        // Each of the four lookups is attempted only after the previous one succeeded. missingId
        // is updated first, so the exception names the first view that could not be found, e.g.
        // 2131364023 if the first two text views exist but the third does not.
        int missingId = 2131363335;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363335);
        if (textView != null) {
            missingId = 2131363344;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363344);
            if (textView2 != null) {
                missingId = 2131364023;
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131364023);
                if (textView3 != null) {
                    missingId = 2131364064;
                    AppCommonButton2 appCommonButton2 = (AppCommonButton2)ViewBindings.findChildViewById(view, 2131364064);
                    if (appCommonButton2 != null) {
                        return new FrameTextBinding((FrameLayout)view, textView, textView2, textView3, appCommonButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment is done by addView when
        // attachToParent is true, and bind runs in either case.
        View view = layoutInflater.inflate(2131558616, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameTextBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
