/*
 * Wraps an already inflated frame view and exposes its icon image and label text. It has no
 * inflate method: other bindings call bind on an included view. bind looks up the two children in
 * order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private FrameImageTextBinding(@NonNull FrameLayout root, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The root must be a FrameLayout; any other type makes the final cast throw
     * ClassCastException.
     */
    @NonNull
    public static FrameImageTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new FrameImageTextBinding((FrameLayout) rootView, iconImage, labelText);
        }
        // If both children are missing, icon_image is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
