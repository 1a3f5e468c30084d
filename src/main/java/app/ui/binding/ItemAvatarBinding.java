/*
 * Binds the item_avatar layout, a ConstraintLayout holding two RoundedImageView children, to typed
 * fields. The only inflate overload takes a parent and an attach flag; it inflates, optionally
 * attaches, and calls bind. bind finds both images and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView imageLeft;

  @NonNull
  public final RoundedImageView imageRight;

  private ItemAvatarBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView imageLeft,
      @NonNull RoundedImageView imageRight) {
    this.root = root;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no overload without a parent, so callers always pass a parent and choose whether to
   * attach. Passing a parent with false gives the root LayoutParams from it while leaving
   * attachment to the parent's owner.
   */
  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // imageLeft and imageRight have the same type. Checks run left then right, so if both are
      // missing the message names imageLeft.
      id = R.id.imageLeft;
      RoundedImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      RoundedImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemAvatarBinding((ConstraintLayout) rootView, imageLeft, imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
