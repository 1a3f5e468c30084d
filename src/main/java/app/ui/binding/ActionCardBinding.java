/*
 * Holds typed references to the six child views of an already-inflated card whose root is a
 * ConstraintLayout, and exposes that root through getRoot. The only factory is bind. It looks each
 * child up by view id, stops at the first one that is absent, and otherwise passes every view
 * found to the private constructor. The class offers no way to inflate, so callers must inflate
 * the layout themselves before binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.AppCommonButton;

public final class ActionCardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  private final ConstraintLayout rootView;

  public final AppCommonButton actionButton;

  public final RoundedImageView coverImage;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  private ActionCardBinding(ConstraintLayout rootView, AppCommonButton actionButton,
      RoundedImageView coverImage, ImageView leftIcon, ImageView rightIcon, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ActionCardBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a null breaks out with id still holding the id of
    // the view that was not found; e.g. a null from the third lookup reports that id and skips the
    // last three lookups.
    missingId: {
      id = 2131361967;
      // If a view exists under this id but is not an AppCommonButton, the implicit cast throws
      // ClassCastException here instead of the missing-view error.
      AppCommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = 2131362438;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362441;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = 2131362448;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = 2131363981;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131363983;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; throws ClassCastException if the view given
      // to bind is not a ConstraintLayout.
      return new ActionCardBinding((ConstraintLayout) rootView, actionButton, coverImage, leftIcon, rightIcon, titleText, subtitleText);
    }
    // getResourceName turns the numeric id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
