/*
 * Binds an icon and a caption that a layout adds straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;
    public final TextView caption;
    private final View rootView;

    private ImageTextBinding(View root, ImageView icon, TextView caption) {
        this.rootView = root;
        this.icon = icon;
        this.caption = caption;
    }

    /**
     * The only inflate form: parent is required because the inflated views are attached to it
     * directly, and a null parent fails before anything is inflated.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null root attaches the result to parent, so the IDs are
        // then looked up under parent.
        inflater.inflate(2131559097, parent);
        return bind(parent);
    }

    /**
     * root is stored without any cast, so any View works as long as both IDs are found under it;
     * the icon is checked first.
     */
    public static ImageTextBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131363176;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363176);
        if (icon != null) {
            id = 2131363308;
            TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363308);
            if (caption != null) {
                return new ImageTextBinding(root, icon, caption);
            }
        }
        String message = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
