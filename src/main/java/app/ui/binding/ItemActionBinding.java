/*
 * Resolves two icons, two text views and an AppCommonButton2 inside a ConstraintLayout-rooted item
 * layout and keeps them as final fields beside the root. inflate creates the layout and routes it
 * through bind. An inflated item and a caller-supplied view therefore pass the same required-view
 * checks before the private constructor is reached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class ItemActionBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCommonButton2 button;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView text;
    public final TextView text2;

    /**
     * Parameter order is icon, icon, text, button, text, which matches the lookup order in bind
     * rather than the field declarations.
     */
    private ItemActionBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, AppCommonButton2 appCommonButton2, TextView textView2) {
        this.rootView = constraintLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.text = textView;
        this.button = appCommonButton2;
        this.text2 = textView2;
    }

    public static ItemActionBinding bind(View view) {
        // Lookups are nested so that each runs only when the previous one returned a view.
        // missingId tracks the current ID, so if the button with 2131363084 is absent the message
        // names that ID and the final text view is never searched.
        int missingId = 2131362741;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362741);
        if (imageView != null) {
            missingId = 2131362910;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131362910);
            if (imageView2 != null) {
                missingId = 2131362944;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362944);
                if (textView != null) {
                    missingId = 2131363084;
                    AppCommonButton2 appCommonButton2 = (AppCommonButton2)ViewBindings.findChildViewById(view, 2131363084);
                    if (appCommonButton2 != null) {
                        missingId = 2131363308;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363308);
                        if (textView2 != null) {
                            return new ItemActionBinding((ConstraintLayout)view, imageView, imageView2, textView, appCommonButton2, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ItemActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new item itself. When attachToParent is
        // true the item is then added to the parent with addView, and bind receives the item in
        // both cases.
        View view = layoutInflater.inflate(2131558615, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemActionBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
