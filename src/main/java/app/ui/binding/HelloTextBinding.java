/*
 * Wraps a LinearLayout root holding a HelloTextLayout and an included block bound through
 * FrameImageTextBinding. bind checks the two IDs in order and binds the included view only once
 * both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvelix.tm.view.HelloTextLayout;

public final class HelloTextBinding implements androidx.viewbinding.ViewBinding {
    public final HelloTextLayout helloText;
    /**
     * Binding over the included view, built by FrameImageTextBinding.bind at construction time, so
     * a missing view inside it surfaces only after both outer lookups succeed.
     */
    public final FrameImageTextBinding included;
    private final LinearLayout rootView;

    private HelloTextBinding(LinearLayout root, HelloTextLayout helloText, FrameImageTextBinding included) {
        this.rootView = root;
        this.helloText = helloText;
        this.included = included;
    }

    public static HelloTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot true needs a non-null parent, because addView is called on it.
     */
    public static HelloTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131558454, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelloTextBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131362986;
        HelloTextLayout helloText = (HelloTextLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362986);
        if (helloText != null) {
            id = 2131362990;
            View included = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362990);
            if (included != null) {
                return new HelloTextBinding((LinearLayout) root, helloText, FrameImageTextBinding.bind(included));
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
