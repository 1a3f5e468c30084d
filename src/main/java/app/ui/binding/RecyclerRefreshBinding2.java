/*
 * Binds a layout whose root is a ConstraintLayout and which holds a RecyclerView and the app's own
 * SwipeRefreshLayout. inflate builds the tree and passes the root to bind. bind checks the
 * RecyclerView first and the refresh container second, throwing a NullPointerException that names
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.SwipeRefreshLayout;

public final class RecyclerRefreshBinding2 implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RecyclerView recyclerView;

   public final SwipeRefreshLayout refreshLayout;

   private RecyclerRefreshBinding2(ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so bind gets the inflated root. The parent only lends layout
      // parameters.
      View root = inflater.inflate(2131558649, parent, false);
      // A true flag needs a non-null parent, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static RecyclerRefreshBinding2 bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131363018;
      // The same id is used for the RecyclerView in ContactsScreenBinding.
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363018);
      if (recyclerView != null) {
         missingId = 2131363179;
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131363179);
         if (refreshLayout != null) {
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new RecyclerRefreshBinding2((ConstraintLayout)rootView, recyclerView, refreshLayout);
         }
      }

      // If the RecyclerView is missing, the first id is named. If it is found but the refresh
      // container is not, the second id is named.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
