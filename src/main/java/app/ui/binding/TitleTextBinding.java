/*
 * Binds a layout whose ConstraintLayout root holds one TextView: inflate inflates it detached and
 * optionally adds it to the parent, and bind finds the text view by id or throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleTextBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final TextView titleText;

  private TitleTextBinding(ConstraintLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TitleTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true flag with a null parent fails at
    // addView rather than in the inflater.
    View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleTextBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362757;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though the
      // lookup succeeded.
      return new TitleTextBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
