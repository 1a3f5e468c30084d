/*
 * Wraps a ConstraintLayout-rooted layout and its three required children, a label and a value text
 * plus an icon, which bind resolves in order before building the instance. Only the three-argument
 * inflate exists, so callers always pick a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class ConstraintTextImageBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView label;

  public final ImageView icon;

  public final TextView value;

  private ConstraintTextImageBinding(ConstraintLayout root, TextView label, ImageView icon,
      TextView value) {
    this.root = root;
    this.label = label;
    this.icon = icon;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ConstraintTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attaching forced off and adds the root itself only when asked; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131559083, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintTextImageBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      TextView label = ViewBindings.findChildViewById(parent, id = 2131362765);
      if (label == null) {
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(parent, id = 2131363278);
      if (icon == null) {
        break missingId;
      }

      TextView value = ViewBindings.findChildViewById(parent, id = 2131363308);
      if (value == null) {
        break missingId;
      }

      return new ConstraintTextImageBinding((ConstraintLayout) parent, label, icon, value);
    }
    // If label and icon resolve but value does not, id still holds 2131363308 from the last lookup
    // and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
