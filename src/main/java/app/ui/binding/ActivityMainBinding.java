/*
 * Finds a fixed set of child views under a root view and keeps typed references to them in public
 * fields. inflate and inflateWithAttach inflate a layout resource and pass its root to bind. bind
 * checks all nine children in a set order and only then calls the private constructor, so every
 * public field of a built instance is non-null. An absent child makes bind throw instead of
 * returning a partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout container;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final View divider;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final RecyclerView list;
    public final TextView label;
    private ActivityMainBinding(ConstraintLayout root, FrameLayout container,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, View divider,
            LinearLayout firstSection, LinearLayout secondSection, RecyclerView list, TextView label) {
        this.root=root;
        this.container=container;
        this.firstImage=firstImage;
        this.secondImage=secondImage;
        this.thirdImage=thirdImage;
        this.divider=divider;
        this.firstSection=firstSection;
        this.secondSection=secondSection;
        this.list=list;
        this.label=label;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails it still holds the ID that could
        // not be found and the error can name it.
        int id;
        // A break out of this labeled block at the first missing child skips the remaining lookups
        // and the return, and lands on the error path below.
        missingId: {
            id=2131362280;
            FrameLayout container=(FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container==null) {
                break missingId;
            }
            id=2131362405;
            ImageView firstImage=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage==null) {
                break missingId;
            }
            id=2131362406;
            ImageView secondImage=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage==null) {
                break missingId;
            }
            id=2131362448;
            ImageView thirdImage=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage==null) {
                break missingId;
            }
            id=2131362561;
            // Kept as a plain View, so any view type with this ID is accepted; the other lookups
            // cast and throw ClassCastException if the found view has another type.
            View divider=ViewBindings.findChildViewById(rootView, id);
            if (divider==null) {
                break missingId;
            }
            id=2131362567;
            LinearLayout firstSection=(LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstSection==null) {
                break missingId;
            }
            id=2131362587;
            LinearLayout secondSection=(LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondSection==null) {
                break missingId;
            }
            id=2131363765;
            RecyclerView list=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list==null) {
                break missingId;
            }
            id=2131364081;
            TextView label=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (label==null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so bind throws ClassCastException for a root
            // of any other type even when all children exist.
            return new ActivityMainBinding((ConstraintLayout)rootView,container,firstImage,secondImage,thirdImage,divider,firstSection,secondSection,list,label);
        }
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflateWithAttach(inflater, null, false);
    }
    @NonNull
    public static ActivityMainBinding inflateWithAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than the
        // parent, which is what bind needs; a non-null parent still supplies layout params.
        final View root=inflater.inflate(2131558495, parent, false);
        // Attaching is done here by hand, and passing attachToParent as true requires a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
