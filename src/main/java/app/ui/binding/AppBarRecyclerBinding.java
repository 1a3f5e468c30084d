/*
 * Gives typed access to a layout whose LinearLayout root holds an AppBarLayout, a RecyclerView and
 * an ImageView. inflate inflates the layout, optionally attaches it to parent, and passes the root
 * to bind. bind resolves the three children in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarRecyclerBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final ImageView scrollToTop;

  private AppBarRecyclerBinding(LinearLayout rootView, AppBarLayout appBar,
      RecyclerView recyclerView, ImageView scrollToTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.scrollToTop = scrollToTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppBarRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent; attaching is
    // done separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558647, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarRecyclerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks to the exception below with id still holding the failing value; if
    // both the app bar and the list are missing, only the app bar is named.
    missingId: {
      id = 2131362654;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363018;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363029;
      ImageView scrollToTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollToTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type fails here with a ClassCastException.
      return new AppBarRecyclerBinding((LinearLayout) rootView, appBar, recyclerView, scrollToTop);
    }
    // getResourceName turns the failing id into its resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
