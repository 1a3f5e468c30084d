/*
 * Binds the refresh list layout, whose root is a SwipeRefreshLayout holding a RecyclerView. bind
 * checks the single required descendant, recycler_view, and reuses the root for refreshLayout, so
 * getRoot() and refreshLayout give back the same object. Only the three-argument inflate exists
 * here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.SwipeRefreshLayout;

/**
 * Refresh list binding.
 */
public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the private root field, reachable as a public field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding3(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout
  ) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
  ) {
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      // Only the RecyclerView is searched for. refreshLayout is taken from rootView itself, which
      // a lookup of descendants would not return.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Both casts are of the same rootView, so rootLayout and refreshLayout are one object; a
      // root that is not a SwipeRefreshLayout throws ClassCastException at the earlier cast.
      return new RefreshListBinding3((SwipeRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
