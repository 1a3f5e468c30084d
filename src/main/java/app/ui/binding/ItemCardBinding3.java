/*
 * Inflates or wraps the item_card3 layout and keeps typed references to its cover image, follow
 * button, four text views and an included block. inflate creates the root and passes it to bind.
 * bind finds each child by id in a fixed order, wraps the include through FrameImageTextBinding,
 * and returns a new instance only when all seven lookups succeed. The first absent id aborts the
 * sequence with a NullPointerException carrying that resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameImageTextBinding statusInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCommonButton2 followButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView countText;

    /**
     * Private; bind is the only caller, so all eight fields are non-null on any instance.
     */
    private ItemCardBinding3(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
            @NonNull FrameImageTextBinding statusInclude, @NonNull TextView titleText,
            @NonNull AppCommonButton2 followButton, @NonNull TextView nameText,
            @NonNull TextView descText, @NonNull TextView countText) {
        this.root = root;
        this.coverImage = coverImage;
        this.statusInclude = statusInclude;
        this.titleText = titleText;
        this.followButton = followButton;
        this.nameText = nameText;
        this.descText = descText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root lacks container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only informs layout params here. With attachToParent true it
        // must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_card3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding3 bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.card_cover;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.status_include;
            View statusInclude = ViewBindings.findChildViewById(rootView, id);
            if (statusInclude == null) {
                break missingId;
            }
            // The include's bind runs before card_title is checked. A missing icon_image or
            // label_text inside it is therefore reported ahead of any later outer id.
            FrameImageTextBinding binding_statusInclude = FrameImageTextBinding.bind(statusInclude);

            id = R.id.card_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.follow_button;
            // If the view under follow_button is of another class, this cast fails with
            // ClassCastException rather than the missing-view message.
            AppCommonButton2 followButton = (AppCommonButton2) ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemCardBinding3((ConstraintLayout) rootView, coverImage, binding_statusInclude,
                    titleText, followButton, nameText, descText, countText);
        }
        // For instance, a layout missing both desc_text and count_text reports desc_text, since id
        // was last set to it before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
