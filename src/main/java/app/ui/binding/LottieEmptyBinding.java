/*
 * Finds a LottieAnimationView, an icon and a text view and keeps them in public fields. inflate
 * adds the layout's views straight into parent and then binds against parent itself, so getRoot
 * returns the caller's own ViewGroup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieEmptyBinding implements ViewBinding {
    /**
     * Typed as View, and bind applies no cast, so any view can serve as the root.
     */
    private final View root;
    public final LottieAnimationView animation;
    public final ImageView icon;
    public final TextView text;
    private LottieEmptyBinding(View root, LottieAnimationView animation, ImageView icon,
            TextView text) {
        this.root=root;
        this.animation=animation;
        this.icon=icon;
        this.text=text;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
    @NonNull
    public static LottieEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id=2131362501;
            LottieAnimationView animation=(LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation==null) {
                break missingId;
            }
            id=2131362506;
            ImageView icon=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon==null) {
                break missingId;
            }
            id=2131362798;
            TextView text=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (text==null) {
                break missingId;
            }
            return new LottieEmptyBinding(rootView,animation,icon,text);
        }
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
    @NonNull
    public static LottieEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is annotated NonNull, but this check still rejects null with a
        // NullPointerException whose message is "parent".
        if (parent==null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the new views to parent, so
        // they become its children and bind can find them there.
        inflater.inflate(2131559063, parent);
        return bind(parent);
    }
}
