/*
 * Binds a LinearLayout-rooted layout to four required TextViews, looking each one up in bind and
 * failing on the first that is absent. The inflate method produces the view tree and hands it
 * straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class FourTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  private FourTextBinding(LinearLayout root, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    this.root = root;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131559087, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FourTextBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // Uses the same id as the label in ConstraintTextImageBinding and TextImageImageBinding, so
      // all three bindings look up one resource here.
      TextView labelOne = ViewBindings.findChildViewById(parent, id = 2131362765);
      if (labelOne == null) {
        break missingId;
      }

      TextView labelTwo = ViewBindings.findChildViewById(parent, id = 2131362993);
      if (labelTwo == null) {
        break missingId;
      }

      TextView labelThree = ViewBindings.findChildViewById(parent, id = 2131363194);
      if (labelThree == null) {
        break missingId;
      }

      TextView labelFour = ViewBindings.findChildViewById(parent, id = 2131363308);
      if (labelFour == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception below.
      return new FourTextBinding((LinearLayout) parent, labelOne, labelTwo, labelThree, labelFour);
    }
    // Lookups run from labelOne to labelFour, so with labelTwo and labelFour both absent only
    // labelTwo's id 2131362993 reaches the message.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
