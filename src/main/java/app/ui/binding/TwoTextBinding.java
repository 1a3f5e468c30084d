/*
 * Binds a LinearLayout root with two TextView children, exposed as confirmButton and cancelButton.
 * inflate builds the tree and passes it to bind, which finds both children and throws if either is
 * absent.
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

/**
 * TwoTextBinding 绑定类。
 * Binding for two text views.
 */
public final class TwoTextBinding implements ViewBinding {
    /**
     * The source view given to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * The first argument is stored as confirmButton and the second as cancelButton. bind passes
     * the views in that order.
     */
    private TwoTextBinding(
        @NonNull LinearLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.confirmButton = titleText;
        this.cancelButton = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attaching, so no parent layout params are applied to the root.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the new view rather than parent.
        View root = inflater.inflate(2131558592, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View source) {
        // ButtonTwoTextBinding looks up this same id as an AppCommonButton. Here the view is cast
        // to TextView.
        int id = 2131362703;
        TextView titleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363084;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // Cast last, after both children are found.
        LinearLayout root = (LinearLayout) source;
        return new TwoTextBinding(root, titleText, subtitleText);
    }
}
