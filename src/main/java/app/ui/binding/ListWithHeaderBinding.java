/*
 * Binds a list screen whose LinearLayout root holds an included header and a RecyclerView. bind
 * finds the include root, wraps it in an ItemIconTextBinding, then finds the RecyclerView. Both
 * inflate overloads feed their new root into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the include with id header_include; the header's own views are reached
   * through it.
   */
  @NonNull
  public final ItemIconTextBinding headerInclude;

  @NonNull
  public final RecyclerView recyclerView;

  private ListWithHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIconTextBinding headerInclude, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_shared_list_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Runs before recycler_view is looked up, so any exception from the nested bind comes before
      // a missing-list error.
      ItemIconTextBinding binding_headerInclude = ItemIconTextBinding.bind(headerInclude);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ListWithHeaderBinding((LinearLayout) rootView, binding_headerInclude, recyclerView);
    }
    // id names whichever of header_include or recycler_view was absent, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
