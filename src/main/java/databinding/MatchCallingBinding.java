/*
 * Wraps the match and call bar layout: inflate creates the view tree, and bind resolves its six
 * child views by id into final fields, which the private constructor only stores. bind checks them
 * in a fixed order and stops at the first one that is absent, throwing an exception that names
 * that id, so no binding is ever partly filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

/**
 * Binding of R.layout.match_calling, the floating match / incoming-call bar: the peer's avatar, a
 * title and a subtitle, the end button, and the close and accept icons.
 */
public final class MatchCallingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView endButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView endIcon;

    private MatchCallingBinding(@NonNull LinearLayout root, @NonNull ImageView avatarView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView endButton, @NonNull ImageView closeIcon,
            @NonNull ImageView endIcon) {
        this.root = root;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.endButton = endButton;
        this.closeIcon = closeIcon;
        this.endIcon = endIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MatchCallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so the returned view is the layout's own root;
        // inflating with attachment would return parent instead, and bind would then search the
        // wrong view. parent still supplies the layout params, and attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.match_calling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchCallingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was missing.
        // If match_title is absent, the block exits with id equal to R.id.match_title and the
        // message names it. Reaching the return means all six were found.
        missingId: {
            id = R.id.match_avatar;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.match_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.match_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.match_end_button;
            TextView endButton = ViewBindings.findChildViewById(rootView, id);
            if (endButton == null) {
                break missingId;
            }

            id = R.id.match_close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.match_end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new MatchCallingBinding((LinearLayout) rootView, avatarView, titleText, subtitleText, endButton,
                    closeIcon, endIcon);
        }
        // This is reached only through a break; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
