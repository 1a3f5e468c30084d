/*
 * Holds typed references to the four required children of the action card layout and to its
 * ConstraintLayout root. Both inflate forms build the view tree and hand it to bind, which can
 * also be called directly on a tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws, so every public field is set once
 * and is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

/**
 * Action card binding.
 */
public final class ActionCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCommonButton2 actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  /**
   * Private, so an instance is created only by bind, after every child has passed its null check.
   */
  private ActionCardBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull AppCommonButton2 actionButton, @NonNull ImageView badgeImage,
      @NonNull TextView labelText
  ) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }

  // The inflated ConstraintLayout.

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActionCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // while returning the new root itself; when attachToParent is true, a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding2 bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCommonButton2 actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a layout whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActionCardBinding2((ConstraintLayout) rootView, iconImage, actionButton,
          badgeImage, labelText);
    }
    // id still holds the value from the step that broke out, for example the icon_image id when
    // the first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
