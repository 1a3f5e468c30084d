/*
 * Gives named access to six children of an item-info layout under a LinearLayout root: name,
 * description, time, price and stock texts plus an avatar ImageView. inflate creates the layout,
 * optionally attaches it to parent, then calls bind. bind finds the children in the same order as
 * the fields and builds the holder only when all six exist. Callers that already have an inflated
 * root can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ItemInfoBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  private ItemInfoBinding2(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView descriptionText, @NonNull TextView timeText,
      @NonNull ImageView avatarImage, @NonNull TextView priceText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this step; the root is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shared_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so a root that itself carries name_text
      // does not satisfy this lookup.
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Declared as ImageView, so any ImageView subclass under avatar_image is accepted.
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInfoBinding2((LinearLayout) rootView, nameText, descriptionText, timeText,
          avatarImage, priceText, stockText);
    }
    // With name, description and time found but avatar_image absent, id is R.id.avatar_image here
    // and the message names that entry; price_text and stock_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
