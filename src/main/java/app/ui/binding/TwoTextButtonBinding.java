/*
 * Wraps an inflated view whose root is a LinearLayout and exposes its three required children, a
 * button and two texts. There is no inflate method, so callers inflate the layout themselves and
 * pass the root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class TwoTextButtonBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCommonButton2 actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  private TwoTextButtonBinding(LinearLayout root, AppCommonButton2 actionButton,
      TextView titleText, TextView subtitleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the button first, then the two texts, and the first one missing is named in the
   * NullPointerException. A root that is not a LinearLayout fails the cast on return.
   */
  public static TwoTextButtonBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      id = 2131361979;
      // The variable's type makes this a checked AppCommonButton2, so a different view class at
      // this ID throws ClassCastException.
      AppCommonButton2 actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364061;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364067;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new TwoTextButtonBinding((LinearLayout) rootView, actionButton, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
