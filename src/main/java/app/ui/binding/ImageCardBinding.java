/*
 * Binds a ConstraintLayout-rooted card containing three plain ImageViews, a TextView and a
 * RoundedImageView to public final fields. inflate builds the layout from its resource and then
 * calls bind. bind checks each required child in sequence and throws if one is absent. Code that
 * already holds the root view may call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageCardBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final RoundedImageView roundedImage;
    public final TextView text;

    private ImageCardBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, RoundedImageView roundedImageView) {
        this.rootView = constraintLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.text = textView;
        this.roundedImage = roundedImageView;
    }

    public static ImageCardBinding bind(View view) {
        // The image views are looked up first, in the order one, two, three. A null at any step
        // skips the remaining lookups, and the resource name of missingId at that moment becomes
        // the exception text, for example 2131362393 when only the third image is absent.
        int missingId = 2131362386;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362386);
        if (imageView != null) {
            missingId = 2131362391;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131362391);
            if (imageView2 != null) {
                missingId = 2131362393;
                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, 2131362393);
                if (imageView3 != null) {
                    missingId = 2131362707;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362707);
                    if (textView != null) {
                        missingId = 2131363306;
                        // The cast assumes the view with this ID is a RoundedImageView; a plain
                        // ImageView there would fail with ClassCastException rather than the
                        // missing-view exception.
                        RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view, 2131363306);
                        if (roundedImageView != null) {
                            return new ImageCardBinding((ConstraintLayout)view, imageView, imageView2, imageView3, textView, roundedImageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout parameters available while leaving
        // attachment to the explicit addView below.
        View view = layoutInflater.inflate(2131558613, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ImageCardBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
