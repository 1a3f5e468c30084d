/*
 * Holds typed references to an already inflated card layout: a ConstraintLayout root and eight
 * required child views, so callers read fields instead of searching the tree. Only bind creates an
 * instance. It looks up each child by resource ID in a fixed order, and the private constructor
 * just stores what it found. There is no inflate method, so the caller must supply a view that has
 * already been inflated and whose root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView arrowIcon;

  private AvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView thumbnail,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FrameLayout leftFrame, @NonNull View divider, @NonNull FrameLayout rightFrame,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftFrame = leftFrame;
    this.divider = divider;
    this.rightFrame = rightFrame;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was
    // absent. For example, if avatar and thumbnail are found but titleText is not, id still holds
    // the titleText ID when the message is built.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor and falls through to
    // the error path. Only the first missing view in this order is reported.
    missingId: {
      id = 2131362670;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362892;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362944;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363070;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363078;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = 2131363092;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363160;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = 2131363229;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new AvatarCardBinding((ConstraintLayout) rootView, avatar, thumbnail, titleText,
          subtitleText, leftFrame, divider, rightFrame, arrowIcon);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
