/*
 * Binds a ConstraintLayout-rooted summary layout with three LinearLayout rows and one price text
 * view, either by inflating it or by attaching to an existing view through bind. Every path ends
 * in bind, which throws a NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final TextView priceText;

  private SummaryBinding2(ConstraintLayout rootView, LinearLayout firstRow, LinearLayout secondRow,
      LinearLayout thirdRow, TextView priceText) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.priceText = priceText;
  }

  public static SummaryBinding2 inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static SummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(2131558598, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SummaryBinding2 bind(View rootView) {
    int id;
    // The four lookups run in field order, and the first null breaks out with id still holding
    // that view's id; e.g. a missing priceText is reported only after all three rows were found.
    missingId: {
      id = 2131362580;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = 2131362592;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = 2131362593;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      id = 2131364000;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // The cast requires the bound root to be a ConstraintLayout; otherwise this throws
      // ClassCastException, not the missing-view exception.
      return new SummaryBinding2((ConstraintLayout) rootView, firstRow, secondRow, thirdRow, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
