/*
 * Inflates or wraps the constraint_button layout and holds typed references to its main button,
 * image, info layout, header title and an included block bound through FrameImageTextBinding. Both
 * inflate overloads produce a root view and hand it to bind. bind resolves five children by id in
 * order and builds the instance only if every one is present. The include is checked last, so its
 * inner lookups run only after all direct children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCommonButton2 actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameImageTextBinding statusInclude;

    /**
     * Private; bind is the only caller and passes references it has already null-checked.
     */
    private ConstraintButtonBinding(@NonNull ConstraintLayout root,
            @NonNull AppCommonButton2 actionButton, @NonNull ImageView imageView,
            @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
            @NonNull FrameImageTextBinding statusInclude) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.statusInclude = statusInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the inflater uses parent only for layout params. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.constraint_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintButtonBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.main_button;
            // Each cast assumes the layout declares this id with a compatible type. Otherwise
            // ClassCastException is thrown instead of the missing-view exception.
            AppCommonButton2 actionButton = (AppCommonButton2) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.status_bar_include;
            View statusInclude = ViewBindings.findChildViewById(rootView, id);
            if (statusInclude == null) {
                break missingId;
            }
            // If the include lacks icon_image or label_text, this throws from inside
            // FrameImageTextBinding.bind and names that inner id.
            FrameImageTextBinding binding_statusInclude = FrameImageTextBinding.bind(statusInclude);

            return new ConstraintButtonBinding((ConstraintLayout) rootView, actionButton, imageView,
                    infoLayout, titleText, binding_statusInclude);
        }
        // id is the value set before the failed check. If main_button is absent, the message names
        // it even when later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
