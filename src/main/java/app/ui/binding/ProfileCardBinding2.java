/*
 * Holds references to the views of a layout under a ConstraintLayout root: two frames, a badge
 * image, two rounded images, an included header, an icon, three text views and an action button.
 * Both inflate overloads end in bind, which checks eleven ids in a fixed order and wraps the
 * included header in FrameImageTextBinding. It builds the object only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;

/**
 * 资料主视图绑定。
 * 负责持有页面中的视图引用。
 */

public final class ProfileCardBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout after the lookups, so
     * any other root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout avatarFrame;
    public final FrameLayout coverFrame;
    public final ImageView badgeImage;
    public final RoundedImageView avatarImage;
    public final RoundedImageView coverImage;
    /**
     * Nested binding whose root is the view that bind finds by numeric id; it wraps that existing
     * view rather than inflating anything new.
     */
    public final FrameImageTextBinding header;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView bioText;
    public final TextView countText;
    public final AppCommonButton actionButton;

    private ProfileCardBinding2(ConstraintLayout rootView,
            FrameLayout avatarFrame,
            FrameLayout coverFrame,
            ImageView badgeImage,
            RoundedImageView avatarImage,
            RoundedImageView coverImage,
            FrameImageTextBinding header,
            ImageView iconImage,
            TextView nameText,
            TextView bioText,
            TextView countText,
            AppCommonButton actionButton) {
        this.rootView = rootView;
        this.avatarFrame = avatarFrame;
        this.coverFrame = coverFrame;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.header = header;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.bioText = bioText;
        this.countText = countText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout
     * parameters from a container until the caller adds it somewhere.
     */
    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then calls parent.addView only when attachToParent is true, so
     * parent may be null only when that flag is false.
     */
    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558529, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.avatarFrame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.coverFrame;
            FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.ivHudbadge;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // This child is checked only for existence as a plain View; its own children are
            // resolved by the nested binding, which receives the found view as its root.
            id = 2131362548;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Running the nested bind here, between lookups, means any exception it raises comes
            // before iv_like and the later ids are checked.
            FrameImageTextBinding header = FrameImageTextBinding.bind(toolbar);

            id = R.id.iv_like;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            TextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.txtbi;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.select_btn;
            AppCommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null, which keeps every public
            // field non-null.
            return new ProfileCardBinding2((ConstraintLayout) rootView, avatarFrame, coverFrame,
                    badgeImage, avatarImage, coverImage, header, iconImage, nameText, bioText,
                    countText, actionButton);
        }
        // id still holds the value set by the step that broke out, e.g. R.id.txtbi when that is
        // the first absent view. getResourceName turns it into the readable name put in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
