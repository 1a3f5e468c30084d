/*
 * Wraps a view tree whose root is a LinearLayout and holds typed references to a button and two
 * text views inside it. inflate builds the tree and passes it to bind. bind finds each child by id
 * and throws if any is absent, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton;

/**
 * ButtonTwoTextBinding 绑定类。
 * Binding for a button with two text views.
 */
public final class ButtonTwoTextBinding implements ViewBinding {
    /**
     * The same object that bind received as source, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final AppCommonButton button;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Private, so bind is the only way to create a binding, and it checks every child first.
     */
    private ButtonTwoTextBinding(
        @NonNull LinearLayout root,
        @NonNull AppCommonButton button,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView
    ) {
        this.root = root;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonTwoTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the new view rather than parent, which
        // bind needs; parent still supplies layout params for the new root.
        View root = inflater.inflate(2131558587, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. addView(View) puts the view after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTwoTextBinding bind(@NonNull View source) {
        int id = 2131362703;
        AppCommonButton button = (AppCommonButton) ViewBindings.findChildViewById(source, id);
        // A null lookup means the tree has no view with this id. The message gives the resource
        // name, and the later lookups never run.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363231;
        TextView titleView = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363308;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(source, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // The cast comes after the child lookups, so a root of another type fails with
        // ClassCastException only after all three children are found.
        LinearLayout root = (LinearLayout) source;
        return new ButtonTwoTextBinding(root, button, titleView, subtitleView);
    }
}
