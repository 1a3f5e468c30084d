/*
 * Binds a ConstraintLayout-rooted list screen: a RecyclerView inside the view tree, a
 * SwipeRefreshLayout, a footer layout with its text, and a StatusHolder. inflate attaches the root
 * only when asked. bind looks up the five children in a fixed order, stopping at the first one
 * absent, before the private constructor stores them. The first two lookups use the same ids and
 * types as SwipeListBinding's two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.StatusHolder;
import com.renvelix.tm.view.SwipeRefreshLayout;

public final class StatusListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SwipeRefreshLayout from the imported view package, not the androidx class, so its
   * methods are whatever that class defines.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final StatusHolder statusHolder;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private StatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull StatusHolder statusHolder) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.statusHolder = statusHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent, if given, only supplies layout params, and
    // a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(2131558677, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so a failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static StatusListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The label lets any failed lookup skip the return with id still holding that lookup's id.
    // Example: if the StatusHolder is absent, id is 2131363878. The four views before it were
    // found, and the message names that resource.
    missingId: {
      id = 2131363018;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363179;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363312;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363336;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363878;
      StatusHolder statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another class fails only after
      // every child was found.
      return new StatusListBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefresh, footerLayout, footerText, statusHolder);
    }
    // The failed id becomes its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
