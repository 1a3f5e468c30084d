/*
 * Binds an already inflated item with an icon and two text views under a FrameLayout root; it is
 * used as the nested header by ActionListBinding and ListPageBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ItemIconTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  private ItemIconTextBinding(FrameLayout rootView, ImageView icon, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemIconTextBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run icon, titleText, subtitleText; the first one absent decides the reported ID.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Callers pass the view found under ID header, and this cast requires it to be a FrameLayout
      // or ClassCastException follows.
      return new ItemIconTextBinding((FrameLayout) rootView, icon, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
