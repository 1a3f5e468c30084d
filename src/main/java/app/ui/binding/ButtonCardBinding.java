/*
 * Builds typed references to the button_card layout's avatar image, action button and an included
 * image-and-text block. Either inflate overload creates the root view and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all of them are
 * found. The first missing id ends in a NullPointerException that names that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameImageTextBinding contentBinding;

    @NonNull
    public final AppCommonButton2 actionButton;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Private, so every instance comes from bind after each view has been checked for null.
     */
    private ButtonCardBinding(@NonNull LinearLayout root,
            @NonNull FrameImageTextBinding contentBinding, @NonNull AppCommonButton2 actionButton,
            @NonNull RoundedImageView avatarImage) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from it,
        // while attaching stays explicit below. With attachToParent true, a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.content_binding;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // The nested bind checks its own children first. A missing icon or label inside the
            // include therefore throws before action_button is looked up.
            FrameImageTextBinding binding_contentBinding = FrameImageTextBinding.bind(contentBinding);

            id = R.id.action_button;
            AppCommonButton2 actionButton = (AppCommonButton2) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card_avatar;
            RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            return new ButtonCardBinding((LinearLayout) rootView, binding_contentBinding,
                    actionButton, avatarImage);
        }
        // id holds the last id assigned, which is the one whose lookup failed. If both
        // action_button and card_avatar are missing, action_button is named because it comes
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
