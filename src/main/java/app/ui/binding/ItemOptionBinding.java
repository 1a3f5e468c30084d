/*
 * Holds typed references to the root LinearLayout of the item_option layout and to ten of its
 * children: three plain dividers, three FrameLayouts, three TextViews and one ImageView. Callers
 * either use inflate, which inflates the layout and then delegates to bind, or pass an already
 * inflated view to bind. Both paths end in the private constructor, which bind reaches only after
 * every child lookup succeeded. getRoot returns the LinearLayout that bind cast the given view to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View divider1;
    public final FrameLayout frameLayout1;
    public final TextView titleText1;
    public final View divider2;
    public final FrameLayout frameLayout2;
    public final TextView titleText2;
    public final View divider3;
    public final FrameLayout frameLayout3;
    public final ImageView iconImage;
    public final TextView titleText3;

    private ItemOptionBinding(LinearLayout rootView, View divider1, FrameLayout frameLayout1, TextView titleText1, View divider2, FrameLayout frameLayout2, TextView titleText2, View divider3, FrameLayout frameLayout3, ImageView iconImage, TextView titleText3) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.frameLayout1 = frameLayout1;
        this.titleText1 = titleText1;
        this.divider2 = divider2;
        this.frameLayout2 = frameLayout2;
        this.titleText2 = titleText2;
        this.divider3 = divider3;
        this.frameLayout3 = frameLayout3;
        this.iconImage = iconImage;
        this.titleText3 = titleText3;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so LayoutInflater returns
     * the layout's own root rather than parent while parent still supplies its LayoutParams. The
     * explicit addView then attaches it, and that call needs a non-null parent.
     */
    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the ids up in a fixed order, from divider1 through title_text3, and stops at the first
     * one ViewBindings.findChildViewById cannot find under rootView. id is set to the id about to
     * be searched before each lookup, so a failed null check unwinds to the shared throw with id
     * naming exactly that view.
     */
    public static ItemOptionBinding bind(View rootView) {
        int id;
        View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
        if (divider1 != null) {
            id = R.id.frame_layout1;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout1);
            if (frame1 != null) {
                id = R.id.title_text1;
                TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text1);
                if (title1 != null) {
                    id = R.id.divider2;
                    View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
                    if (divider2 != null) {
                        id = R.id.frame_layout2;
                        FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout2);
                        if (frame2 != null) {
                            id = R.id.title_text2;
                            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text2);
                            if (title2 != null) {
                                id = R.id.divider3;
                                View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider3);
                                if (divider3 != null) {
                                    id = R.id.frame_layout3;
                                    FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout3);
                                    if (frame3 != null) {
                                        id = R.id.iconImage;
                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
                                        if (iconImage != null) {
                                            id = R.id.title_text3;
                                            TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text3);
                                            if (title3 != null) {
                                                // The root is not looked up by id. The view passed
                                                // in must itself be a LinearLayout or this cast
                                                // throws ClassCastException, as each earlier cast
                                                // does when the view under its id has another class.
                                                LinearLayout layout = (LinearLayout) rootView;
                                                return new ItemOptionBinding(layout, divider1, frame1, title1, divider2, frame2, title2, divider3, frame3, iconImage, title3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // divider1 is the only lookup with no id assignment ahead of it, so its failure sets
            // id here.
            id = R.id.divider1;
        }
        // Worked case: if frame_layout2 is missing, id was set to R.id.frame_layout2 just before
        // that lookup and the null check fails. getResourceName then returns the full
        // package:id/frame_layout2 name used in the message.
        String missing = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
