/*
 * Binds a layout whose FrameLayout root holds one SubsamplingScaleImageView. With a single
 * required view, bind keeps no running ID and names that one ID directly when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerBinding implements androidx.viewbinding.ViewBinding {
    public final SubsamplingScaleImageView image;
    private final FrameLayout rootView;

    private ImageViewerBinding(FrameLayout root, SubsamplingScaleImageView image) {
        this.rootView = root;
        this.image = image;
    }

    /**
     * Only the three-argument form exists, so callers always choose the parent and whether to
     * attach; attachToRoot true needs a non-null parent.
     */
    public static ImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131558666, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageViewerBinding bind(View root) {
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362505);
        if (image == null) {
            String message = root.getResources().getResourceName(2131362505);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // root is cast to FrameLayout only after the image is found, so a root of another type
        // throws ClassCastException instead of the missing-view error.
        return new ImageViewerBinding((FrameLayout) root, image);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
