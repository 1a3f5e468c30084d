/*
 * Binds a form layout with a ConstraintLayout root and twelve required children: two images, seven
 * text views, an AppCompatEditText, a nested ConstraintLayout and a StatusHolder. inflate builds
 * the view tree from a layout resource and passes its root to bind. bind looks up each child by
 * resource ID and throws NullPointerException naming the first one that is absent. The fields are
 * final and set once in the private constructor. They point to views inside the inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.StatusHolder;

public final class DetailFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  /**
   * findChildViewById is generic, so if a view of another type carried this ID, assigning it to
   * the typed local would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final StatusHolder statusHolder;

  @NonNull
  public final TextView extraText;

  private DetailFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView nameText, @NonNull TextView descText,
      @NonNull AppCompatEditText inputField, @NonNull TextView captionText,
      @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView footerText,
      @NonNull ConstraintLayout actionLayout, @NonNull StatusHolder statusHolder,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.descText = descText;
    this.inputField = inputField;
    this.captionText = captionText;
    this.timeText = timeText;
    this.countText = countText;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.statusHolder = statusHolder;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. Attaching is left to addView, so bind always
    // receives the inflated root, and getRoot returns that root rather than the parent.
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up. A break exits this block with id still naming
    // the view that was not found, and the error path below uses it.
    missingId: {
      id = 2131362675;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362967;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363115;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363224;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131363235;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131363236;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363239;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363242;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363245;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363248;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363878;
      StatusHolder statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      id = 2131363981;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Seven of them are TextViews,
      // so swapping two of those still compiles but binds the wrong views to the fields.
      return new DetailFormBinding((ConstraintLayout) rootView, avatarImage, badgeImage, nameText,
          descText, inputField, captionText, timeText, countText, footerText, actionLayout,
          statusHolder, extraText);
    }
    // Reached only through a break. The numeric ID is resolved to its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
