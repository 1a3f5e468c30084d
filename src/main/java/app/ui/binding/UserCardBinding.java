/*
 * Binds the user_card layout, a ConstraintLayout with a RoundedImageView, a badge ImageView, a
 * SexAgeView and two text views. inflate inflates and delegates to bind, which resolves all five
 * children in order and builds the binding or throws naming the first absent ID.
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
import com.renvelix.tm.R;
import com.renvelix.tm.view.user.SexAgeView;

public final class UserCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Read from ID cardAvatar; sexAge likewise comes from cardSexAge, while the other fields match
   * their IDs.
   */
  public final RoundedImageView avatar;

  public final ImageView badge;

  public final SexAgeView sexAge;

  public final TextView nameText;

  public final TextView infoText;

  private UserCardBinding(ConstraintLayout rootView, RoundedImageView avatar, ImageView badge,
      SexAgeView sexAge, TextView nameText, TextView infoText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.sexAge = sexAge;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserCardBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is cardAvatar, badge, cardSexAge, nameText, infoText; e.g. if badge and infoText are
    // both absent the message names badge.
    missingId: {
      id = R.id.cardAvatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cardSexAge;
      SexAgeView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new UserCardBinding((ConstraintLayout) rootView, avatar, badge, sexAge, nameText,
          infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
