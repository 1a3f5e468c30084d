/*
 * Binds a LinearLayout-rooted layout with an included header and five TextViews for name, email,
 * phone, address and a note. bind first resolves the header view and wraps it with
 * FrameImageTextBinding, then checks the five text views in order, building the instance only when
 * all are present.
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
public final class ListStatsBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Holds the nested binding for the header, not the header view itself; its children are reached
   * through it.
   */
  public final FrameImageTextBinding header;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView noteText;

  private ListStatsBinding(LinearLayout root, FrameImageTextBinding header, TextView nameText,
      TextView emailText, TextView phoneText, TextView addressText, TextView noteText) {
    this.root = root;
    this.header = header;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.noteText = noteText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no parent layout params.
   */
  public static ListStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListStatsBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // This header id differs from the one FrameIncludeBinding, RecyclerRefreshBinding3 and
      // ThreeFrameBinding use for their headers, although all of them wrap the view in
      // FrameImageTextBinding.
      View header = ViewBindings.findChildViewById(parent, id = 2131363307);
      if (header == null) {
        break missingId;
      }
      FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(header);

      TextView nameText = ViewBindings.findChildViewById(parent, id = 2131363991);
      if (nameText == null) {
        break missingId;
      }

      TextView emailText = ViewBindings.findChildViewById(parent, id = 2131364013);
      if (emailText == null) {
        break missingId;
      }

      TextView phoneText = ViewBindings.findChildViewById(parent, id = 2131364069);
      if (phoneText == null) {
        break missingId;
      }

      TextView addressText = ViewBindings.findChildViewById(parent, id = 2131364086);
      if (addressText == null) {
        break missingId;
      }

      TextView noteText = ViewBindings.findChildViewById(parent, id = 2131364091);
      if (noteText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the five TextView arguments share
      // a type, so swapping two would compile yet bind the wrong views.
      return new ListStatsBinding((LinearLayout) parent, headerBinding, nameText, emailText, phoneText, addressText, noteText);
    }
    // If only phoneText is missing, id holds 2131364069 when this line runs, and the lookups for
    // addressText and noteText never happen.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
