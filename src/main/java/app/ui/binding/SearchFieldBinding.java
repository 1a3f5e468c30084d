/*
 * Binds a ConstraintLayout-rooted field layout made of two icons, an EditText, a StatusHolder view
 * and a hint TextView. Both inflate methods funnel into bind, which resolves the five children in
 * order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.StatusHolder;

/** レイアウトに対応する ViewBinding。 */
public final class SearchFieldBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  /**
   * Exposed directly, so callers read and change the typed text on this EditText themselves; the
   * binding keeps no text state of its own.
   */
  public final EditText input;

  public final StatusHolder statusHolder;

  public final TextView hint;

  private SearchFieldBinding(ConstraintLayout root, ImageView iconLeft, ImageView iconRight,
      EditText input, StatusHolder statusHolder, TextView hint) {
    this.root = root;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.input = input;
    this.statusHolder = statusHolder;
    this.hint = hint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the inflated root is detached and has no parent layout
   * params.
   */
  public static SearchFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchFieldBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      ImageView iconLeft = ViewBindings.findChildViewById(parent, id = 2131362675);
      if (iconLeft == null) {
        break missingId;
      }

      ImageView iconRight = ViewBindings.findChildViewById(parent, id = 2131362967);
      if (iconRight == null) {
        break missingId;
      }

      EditText input = ViewBindings.findChildViewById(parent, id = 2131363114);
      if (input == null) {
        break missingId;
      }

      // Assigned to the imported StatusHolder type; a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      StatusHolder statusHolder = ViewBindings.findChildViewById(parent, id = 2131363878);
      if (statusHolder == null) {
        break missingId;
      }

      TextView hint = ViewBindings.findChildViewById(parent, id = 2131363981);
      if (hint == null) {
        break missingId;
      }

      return new SearchFieldBinding((ConstraintLayout) parent, iconLeft, iconRight, input, statusHolder, hint);
    }
    // With iconLeft present and iconRight absent, id is 2131362967 and the later views are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
