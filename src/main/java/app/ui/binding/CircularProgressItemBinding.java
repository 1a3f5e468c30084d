/*
 * Holds typed references to two images, a title and a CircularProgressView found under a
 * FrameLayout root. inflateWithAttach inflates a layout resource and passes its root to bind. bind
 * checks the four children in order and fails with a NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.CircularProgressView;

public final class CircularProgressItemBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns that type and bind requires the root to be one.
     */
    private final FrameLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView title;
    public final CircularProgressView progressView;
    private CircularProgressItemBinding(FrameLayout root, ImageView firstImage,
            ImageView secondImage, TextView title, CircularProgressView progressView) {
        this.root=root;
        this.firstImage=firstImage;
        this.secondImage=secondImage;
        this.title=title;
        this.progressView=progressView;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    @NonNull
    public static CircularProgressItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id=2131362832;
            ImageView firstImage=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage==null) {
                break missingId;
            }
            id=2131362833;
            ImageView secondImage=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage==null) {
                break missingId;
            }
            id=2131362834;
            TextView title=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (title==null) {
                break missingId;
            }
            id=2131363145;
            // Looked up last; if it is absent, the three views already found are dropped and no
            // binding is built.
            CircularProgressView progressView=(CircularProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView==null) {
                break missingId;
            }
            return new CircularProgressItemBinding((FrameLayout)rootView,firstImage,secondImage,title,progressView);
        }
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
    @NonNull
    public static CircularProgressItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the new root, which is what bind
        // must receive. Attaching, if asked for, happens on the next line.
        final View root=inflater.inflate(2131559060, parent, false);
        // Adds the root to parent only on request; attachToParent set to true needs a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
