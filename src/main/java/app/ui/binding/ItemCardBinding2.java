/*
 * Binds the item_card2 layout, whose root is a ConstraintLayout, to an avatar image, the app's
 * AppCommonButton and two text views. The only inflate overload takes a parent and an attach flag
 * and then calls bind. bind finds each child by id in order and either builds the holder or throws
 * naming the first id it could not find. Two fields are filled from ids with different names, and
 * that mapping exists only in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView imageAvatar;

  @NonNull
  public final AppCommonButton buttonAction;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemCardBinding2(@NonNull ConstraintLayout root, @NonNull RoundedImageView imageAvatar,
      @NonNull AppCommonButton buttonAction, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.imageAvatar = imageAvatar;
    this.buttonAction = buttonAction;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageAvatar;
      RoundedImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // Filled from the id buttonCard. The view under that id must be castable to AppCommonButton.
      id = R.id.buttonCard;
      AppCommonButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // Filled from the id textLabel. ItemTitleBinding uses the same id name for its textTitle
      // field, in a different layout.
      id = R.id.textLabel;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textCardTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. textSubtitle comes before
      // textTitle to match the constructor's order.
      return new ItemCardBinding2((ConstraintLayout) rootView, imageAvatar, buttonAction,
          textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
