/*
 * Binds a LinearLayout-rooted layout with an included header and three FrameLayouts. bind wraps
 * the header view with FrameImageTextBinding before checking the frames, and each inflate path
 * ends in bind, so callers get all four parts or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class ThreeFrameBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Nested binding for the header; the header's children are reached through it, not through this
   * class.
   */
  public final FrameImageTextBinding header;

  public final FrameLayout frameStart;

  public final FrameLayout frameMiddle;

  public final FrameLayout frameEnd;

  private ThreeFrameBinding(LinearLayout root, FrameImageTextBinding header,
      FrameLayout frameStart, FrameLayout frameMiddle, FrameLayout frameEnd) {
    this.root = root;
    this.header = header;
    this.frameStart = frameStart;
    this.frameMiddle = frameMiddle;
    this.frameEnd = frameEnd;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ThreeFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThreeFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeFrameBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // Same header id as FrameIncludeBinding and RecyclerRefreshBinding3, so all three look up
      // their header under one resource id.
      View header = ViewBindings.findChildViewById(parent, id = 2131362528);
      if (header == null) {
        break missingId;
      }
      FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(header);

      // The three frame ids are consecutive numbers, yet nothing relies on that; each is looked up
      // and null-checked on its own.
      FrameLayout frameStart = ViewBindings.findChildViewById(parent, id = 2131363161);
      if (frameStart == null) {
        break missingId;
      }

      FrameLayout frameMiddle = ViewBindings.findChildViewById(parent, id = 2131363162);
      if (frameMiddle == null) {
        break missingId;
      }

      FrameLayout frameEnd = ViewBindings.findChildViewById(parent, id = 2131363163);
      if (frameEnd == null) {
        break missingId;
      }

      // Argument order matters here, as the three FrameLayout parameters share a type and a swap
      // would compile yet point each field at the wrong frame.
      return new ThreeFrameBinding((LinearLayout) parent, headerBinding, frameStart, frameMiddle, frameEnd);
    }
    // If frameMiddle is the first one absent, id is 2131363162 when the exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
