/*
 * Binds a layout with a ConstraintLayout root and one required TextView child, exposed as label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView label;

  private SingleTextBinding(ConstraintLayout root, TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument inflate exists; pass null and false to get an unattached root. The
   * inflater is called with attach false so that it returns the layout root, which bind needs.
   */
  public static SingleTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361975;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SingleTextBinding((ConstraintLayout) rootView, label);
    }
    // Names the single looked-up ID in the message when label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
