/*
 * Binds a LinearLayout-rooted row with one label and two icons; inflate creates the tree and bind
 * checks the three children in order before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class TextImageImageBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView label;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  private TextImageImageBinding(LinearLayout root, TextView label, ImageView iconStart,
      ImageView iconEnd) {
    this.root = root;
    this.label = label;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TextImageImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131559081, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextImageImageBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // Same label id as ConstraintTextImageBinding and FourTextBinding, and iconEnd below reuses
      // the icon id from ConstraintTextImageBinding, though the root types differ.
      TextView label = ViewBindings.findChildViewById(parent, id = 2131362765);
      if (label == null) {
        break missingId;
      }

      ImageView iconStart = ViewBindings.findChildViewById(parent, id = 2131362784);
      if (iconStart == null) {
        break missingId;
      }

      ImageView iconEnd = ViewBindings.findChildViewById(parent, id = 2131363278);
      if (iconEnd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // three children were found.
      return new TextImageImageBinding((LinearLayout) parent, label, iconStart, iconEnd);
    }
    // Missing iconStart alone leaves id at 2131362784 for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
