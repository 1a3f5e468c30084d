/*
 * Wraps a LinearLayout-rooted layout that holds an included header, a RecyclerView and a
 * SwipeRefreshLayout, with inflate overloads that delegate to bind. bind resolves the three
 * children in order and throws on the first absent one.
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

public final class RefreshListBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameImageTextBinding header;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding2(LinearLayout rootView, FrameImageTextBinding header,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(2131558479, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static RefreshListBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = 2131362528;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, before the RecyclerView lookup, so an
      // exception from FrameImageTextBinding.bind is raised ahead of any missing-view error for
      // the two later ids.
      FrameImageTextBinding header = FrameImageTextBinding.bind(headerView);
      id = 2131363018;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = 2131363179;
      // This SwipeRefreshLayout is the class imported from the app's view package, so the view
      // found must be of that type or the implicit cast fails.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new RefreshListBinding2((LinearLayout) rootView, header, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
