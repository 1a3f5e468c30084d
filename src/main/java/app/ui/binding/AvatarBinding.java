/*
 * Inflates or binds a layout whose root is a ConstraintLayout, and exposes its overlay view, two
 * ImageViews and a RoundedImageView as public final fields. The caller either uses inflate, which
 * builds the view tree and passes its root to bind, or calls bind directly on a tree it already
 * has. bind looks up the four children in a fixed order and stops at the first one it cannot find.
 * In that case it throws, naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RoundedImageView avatarImage;

   public final View overlayView;

   public final ImageView primaryImage;

   public final ImageView secondaryImage;

   private AvatarBinding(ConstraintLayout rootView, View overlayView, ImageView primaryImage, ImageView secondaryImage, RoundedImageView avatarImage) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.primaryImage = primaryImage;
      this.secondaryImage = secondaryImage;
      this.avatarImage = avatarImage;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so here the parent only supplies layout parameters.
      // Attaching is done by hand below so that bind receives the inflated root rather than the
      // parent.
      View root = inflater.inflate(2131559080, parent, false);
      // When attachToParent is true, parent must be non-null because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static AvatarBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362672;
      View overlayView = ViewBindings.findChildViewById(rootView, 2131362672);
      if (overlayView != null) {
         missingId = 2131362705;
         ImageView primaryImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362705);
         if (primaryImage != null) {
            missingId = 2131363035;
            ImageView secondaryImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131363035);
            if (secondaryImage != null) {
               missingId = 2131363202;
               RoundedImageView avatarImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, 2131363202);
               if (avatarImage != null) {
                  // Reached only when all four lookups succeed. The root cast throws
                  // ClassCastException if the layout's root is not a ConstraintLayout.
                  return new AvatarBinding((ConstraintLayout)rootView, overlayView, primaryImage, secondaryImage, avatarImage);
               }
            }
         }
      }

      // missingId still holds the id whose lookup returned null. For example, if the overlay and
      // primary image are found but the secondary image is not, it holds the third id, and the
      // message names that resource.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
