/*
 * Binds an already built view tree whose root is a LinearLayout, holding a title text, a
 * ProgressBar and two more text views. The caller passes the root to bind, which looks up the four
 * children in order, throws on the first it cannot find, and then builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ProgressTextBinding 绑定类。
 * Binding for a progress bar with text views.
 */
public final class ProgressTextBinding implements ViewBinding {
    /**
     * The source given to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;

    /**
     * Private, so only bind can create an instance, after it has checked each view.
     */
    private ProgressTextBinding(
        @NonNull LinearLayout root,
        @NonNull TextView titleText,
        @NonNull ProgressBar progressBar,
        @NonNull TextView valueText,
        @NonNull TextView statusText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * For example, if the ProgressBar's id is absent, titleText is found, then the method throws,
     * and valueText and statusText are never looked up.
     */
    @NonNull
    public static ProgressTextBinding bind(@NonNull View source) {
        // FeedItemBinding also looks up this id as a TextView.
        int id = 2131362765;
        TextView titleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363142;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(source, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363254;
        TextView valueText = (TextView) ViewBindings.findChildViewById(source, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // ButtonTwoTextBinding and RecyclerRefreshBinding also look up this id as a TextView.
        id = 2131363308;
        TextView statusText = (TextView) ViewBindings.findChildViewById(source, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // Cast last, so a non-LinearLayout root fails only after the four children are found.
        LinearLayout root = (LinearLayout) source;
        return new ProgressTextBinding(root, titleText, progressBar, valueText, statusText);
    }
}
