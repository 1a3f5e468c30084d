/*
 * Binds a LinearLayout-rooted layout made of an included header, wrapped in its own
 * ItemIconTextBinding, and a RecyclerView. bind finds the header view, builds the nested binding
 * from it, then finds the recycler. It constructs this object only when both steps succeed.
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

public final class HeaderRecyclerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header subtree. The header's own children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ItemIconTextBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private HeaderRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIconTextBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and only when
    // requested.
    View root = inflater.inflate(2131558463, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = 2131362528;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup, so any exception it throws surfaces ahead
      // of a missing recycler.
      ItemIconTextBinding binding_header = ItemIconTextBinding.bind(header);

      // The same id is used for the list in SwipeListBinding and StatusListBinding and for
      // TopicFeedBinding's topicList.
      id = 2131363018;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after both children were found.
      return new HeaderRecyclerBinding((LinearLayout) rootView, binding_header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
