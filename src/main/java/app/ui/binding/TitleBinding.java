/*
 * Binds the user_home_dialog_title layout, a FrameLayout holding one TextView; inflate inflates it
 * and bind looks up that text view or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class TitleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleText;

  private TitleBinding(FrameLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.user_home_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view no labeled block is needed, so a missing dialogTitle is reported
   * directly by its resource name.
   */
  public static TitleBinding bind(View rootView) {
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialogTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleBinding((FrameLayout) rootView, titleText);
  }
}
