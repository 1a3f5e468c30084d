/*
 * Builds a typed holder for a profile card with a ConstraintLayout root: an AppCommonButton2, a
 * rounded avatar image, two text views and an included footer wrapped by FrameImageTextBinding.
 * The inflate overloads inflate the layout resource, optionally add it to a parent and delegate to
 * bind. bind does the lookups and throws on the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.AppCommonButton2;

public final class ProfileCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCommonButton2 actionButton;

  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public final TextView bioText;

  public final FrameImageTextBinding footer;

  private ProfileCardBinding(ConstraintLayout rootView, AppCommonButton2 actionButton,
      RoundedImageView avatarImage, TextView nameText, TextView bioText, FrameImageTextBinding footer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.bioText = bioText;
    this.footer = footer;
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters for the root but leaves the adding
    // to the branch below, so the binding's root is always the inflated view and never the parent.
    View view = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ProfileCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362707;
      AppCommonButton2 actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = 2131362937;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = 2131363285;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131363286;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }
      // This footer id is the same number ButtonListBinding uses for its footer, and both classes
      // wrap the found view through FrameImageTextBinding.bind after the null check.
      id = 2131363307;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FrameImageTextBinding footer = FrameImageTextBinding.bind(footerView);
      // The footer is bound before the root is cast, so an exception from the footer binding
      // surfaces before any ClassCastException for a root of the wrong type.
      return new ProfileCardBinding((ConstraintLayout) rootView, actionButton, avatarImage, nameText, bioText, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
