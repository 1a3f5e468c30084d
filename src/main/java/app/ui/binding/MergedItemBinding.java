/*
 * Binds an icon, a RoundedImageView, a text view and a badge image that are inflated directly into
 * a caller-supplied parent, so the parent itself serves as the root. inflateInto adds the layout's
 * contents to the parent and then calls bind on that parent. bind looks the four children up under
 * the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MergedItemBinding
implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container was passed in, not a view
     * created by this layout.
     */
    private final View rootView;
    public final ImageView badge;
    public final ImageView icon;
    public final RoundedImageView image;
    public final TextView text;

    private MergedItemBinding(View view, ImageView imageView, RoundedImageView roundedImageView, TextView textView, ImageView imageView2) {
        this.rootView = view;
        this.icon = imageView;
        this.image = roundedImageView;
        this.text = textView;
        this.badge = imageView2;
    }

    /**
     * Precondition: the four children must be reachable from the passed view. missingId follows
     * the lookup order, so when only the icon is found the message names 2131362910.
     */
    public static MergedItemBinding bind(View view) {
        int missingId = 2131362782;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362782);
        if (imageView != null) {
            missingId = 2131362910;
            RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view, 2131362910);
            if (roundedImageView != null) {
                missingId = 2131363256;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363256);
                if (textView != null) {
                    missingId = 2131363369;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131363369);
                    if (imageView2 != null) {
                        return new MergedItemBinding(view, imageView, roundedImageView, textView, imageView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static MergedItemBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to the non-null parent. That
            // is why bind is then called on the parent rather than on a returned child.
            layoutInflater.inflate(2131559053, viewGroup);
            return MergedItemBinding.bind(viewGroup);
        }
        // A null parent is rejected before any inflation, with an exception whose message is
        // "parent".
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
