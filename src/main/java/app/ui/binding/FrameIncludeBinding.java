/*
 * Binds a LinearLayout-rooted layout holding two frames, a caption and an included header section
 * whose own children are bound by FrameImageTextBinding. bind finds the header's root view, passes
 * it to that nested binding, and stores the nested binding rather than the raw view. Either
 * inflate method ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class FrameIncludeBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout frame;

  public final FrameImageTextBinding header;

  public final FrameLayout content;

  public final TextView caption;

  private FrameIncludeBinding(LinearLayout root, FrameLayout frame, FrameImageTextBinding header,
      FrameLayout content, TextView caption) {
    this.root = root;
    this.frame = frame;
    this.header = header;
    this.content = content;
    this.caption = caption;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FrameIncludeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameIncludeBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      FrameLayout frame = ViewBindings.findChildViewById(parent, id = 2131361826);
      if (frame == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding, which resolves
      // the header's own children.
      View header = ViewBindings.findChildViewById(parent, id = 2131362528);
      if (header == null) {
        break missingId;
      }
      // Runs before content and caption are checked; any exception from the nested bind leaves
      // this method at once, so those later checks never run.
      FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(header);

      FrameLayout content = ViewBindings.findChildViewById(parent, id = 2131362620);
      if (content == null) {
        break missingId;
      }

      TextView caption = ViewBindings.findChildViewById(parent, id = 2131363115);
      if (caption == null) {
        break missingId;
      }

      return new FrameIncludeBinding((LinearLayout) parent, frame, headerBinding, content, caption);
    }
    // The message names the first missing id in the order frame, header, content, caption;
    // problems inside the header surface from the nested bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
