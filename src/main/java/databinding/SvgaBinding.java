/*
 * Binds the gift-effect layout: inflate creates it, and bind resolves the SVGA player and the
 * count text by id, failing with an exception that names the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.renvelix.tm.R;

/** Binding of R.layout.svga_gift, the gift effect: the SVGA player and the gift count over it. */
public final class SvgaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final TextView giftCount;

    private SvgaBinding(@NonNull FrameLayout root, @NonNull SVGAImageView svgaImage, @NonNull TextView giftCount) {
        this.root = root;
        this.svgaImage = svgaImage;
        this.giftCount = giftCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout root that bind
        // searches; parent only supplies layout params, and attachToParent then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.svga_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaBinding bind(@NonNull View rootView) {
        int id = R.id.svga_image;
        SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
        if (svgaImage != null) {
            // id is switched before the second lookup, so a missing count text makes the message
            // name gift_count, while a missing player leaves it on svga_image.
            id = R.id.gift_count;
            TextView giftCount = ViewBindings.findChildViewById(rootView, id);
            if (giftCount != null) {
                // Both views were found; this cast needs the root to be a FrameLayout.
                return new SvgaBinding((FrameLayout) rootView, svgaImage, giftCount);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
