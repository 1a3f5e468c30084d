/*
 * Resolves seven child views of a ConstraintLayout-rooted layout into one holder with final
 * fields: a Space and a ConstraintLayout Group alongside icons, text views and a button. bind is
 * the only entry point, so the layout must be inflated by other code and its root passed in;
 * getRoot then returns that same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class GroupedButtonBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCommonButton2 button;
    /**
     * A ConstraintLayout Group, the helper that library uses to change visibility of the views it
     * references together; it is stored here like any other child.
     */
    public final Group group;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView secondaryText;
    public final Space space;
    public final TextView text;

    /**
     * The constructor's argument order differs from the field declaration order. bind passes
     * values in the constructor's order, so adding a view means keeping both in step.
     */
    private GroupedButtonBinding(ConstraintLayout constraintLayout, Space space, Group group, ImageView imageView, ImageView imageView2, TextView textView, AppCommonButton2 appCommonButton2, TextView textView2) {
        this.rootView = constraintLayout;
        this.space = space;
        this.group = group;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.text = textView;
        this.button = appCommonButton2;
        this.secondaryText = textView2;
    }

    public static GroupedButtonBinding bind(View view) {
        // The seven lookups form a chain of nested null checks. Because missingId is written
        // before each lookup, a failure at the button step reports 2131364054; all earlier views
        // were found and later ones were never searched.
        int missingId = 2131361956;
        Space space = (Space)ViewBindings.findChildViewById(view, 2131361956);
        if (space != null) {
            missingId = 2131362326;
            Group group = (Group)ViewBindings.findChildViewById(view, 2131362326);
            if (group != null) {
                missingId = 2131362435;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362435);
                if (imageView != null) {
                    missingId = 2131363967;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131363967);
                    if (imageView2 != null) {
                        missingId = 2131364016;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131364016);
                        if (textView != null) {
                            missingId = 2131364054;
                            AppCommonButton2 appCommonButton2 = (AppCommonButton2)ViewBindings.findChildViewById(view, 2131364054);
                            if (appCommonButton2 != null) {
                                missingId = 2131364057;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131364057);
                                if (textView2 != null) {
                                    // Throws ClassCastException if the root is not a
                                    // ConstraintLayout, even when every child was found.
                                    return new GroupedButtonBinding((ConstraintLayout)view, space, group, imageView, imageView2, textView, appCommonButton2, textView2);
                                }
                            }
                        }
                    }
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
