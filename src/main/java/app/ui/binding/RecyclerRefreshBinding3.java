/*
 * Binds a LinearLayout-rooted layout containing an included header, a RecyclerView and a view of
 * the imported SwipeRefreshLayout type. bind wraps the header with FrameImageTextBinding and then
 * checks the list and the refresh view, so callers get all three or an exception. Either inflate
 * method ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.SwipeRefreshLayout;

/** レイアウトに対応する ViewBinding。 */
public final class RecyclerRefreshBinding3 implements ViewBinding {
  private final LinearLayout root;

  public final FrameImageTextBinding header;

  public final RecyclerView recyclerView;

  /**
   * Typed as the imported SwipeRefreshLayout class, so the view in the layout must be that class
   * or a subclass for the lookup to assign it without a ClassCastException.
   */
  public final SwipeRefreshLayout swipeRefresh;

  private RecyclerRefreshBinding3(LinearLayout root, FrameImageTextBinding header,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static RecyclerRefreshBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerRefreshBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerRefreshBinding3 bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      View header = ViewBindings.findChildViewById(parent, id = 2131362528);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the list and refresh view are checked, so an error inside the
      // header is raised ahead of any miss among them.
      FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(header);

      // Shares this id and the refresh view id with RefreshableListScreenBinding, so both bindings
      // look for the same resources.
      RecyclerView recyclerView = ViewBindings.findChildViewById(parent, id = 2131363018);
      if (recyclerView == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(parent, id = 2131363179);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new RecyclerRefreshBinding3((LinearLayout) parent, headerBinding, recyclerView, swipeRefresh);
    }
    // The reported id is the first one missing in the order header, list, refresh view.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
