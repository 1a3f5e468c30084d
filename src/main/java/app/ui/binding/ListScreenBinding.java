/*
 * Inflates or binds a list screen whose root is a ConstraintLayout. It holds a content frame, an
 * included header wrapped in its own FrameImageTextBinding, a LinearLayout, a swipe-refresh
 * container, a RecyclerView and a title TextView. bind resolves these in a fixed order, building
 * the header's nested binding as soon as the header view is found. The first missing view ends the
 * sequence with a NullPointerException naming its resource. The one-argument inflate is a shortcut
 * for inflating without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.SwipeRefreshLayout;

public final class ListScreenBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final FrameLayout contentFrame;

   /**
    * A nested binding rather than a view: callers reach the header's children through it.
    */
   public final FrameImageTextBinding headerBinding;

   public final LinearLayout listLayout;

   public final SwipeRefreshLayout refreshLayout;

   public final RecyclerView recyclerView;

   public final TextView titleText;

   private ListScreenBinding(ConstraintLayout rootView, FrameLayout contentFrame, FrameImageTextBinding headerBinding, LinearLayout listLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleText) {
      this.rootView = rootView;
      this.contentFrame = contentFrame;
      this.headerBinding = headerBinding;
      this.listLayout = listLayout;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ListScreenBinding inflate(LayoutInflater inflater) {
      // A null parent and a false flag mean the root gets no parent layout parameters and is not
      // attached anywhere.
      return inflate(inflater, null, false);
   }

   public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflated root, not the parent, reaches bind.
      View root = inflater.inflate(2131558504, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ListScreenBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362304;
      FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362304);
      if (contentFrame != null) {
         missingId = 2131362528;
         // The header is found as a plain View and wrapped by FrameImageTextBinding.bind before
         // the later lookups run. Anything that call throws propagates out of this bind unchanged.
         View headerView = ViewBindings.findChildViewById(rootView, 2131362528);
         if (headerView != null) {
            FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(headerView);
            missingId = 2131362588;
            LinearLayout listLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362588);
            if (listLayout != null) {
               // This id is the same one ContactsScreenBinding and RecyclerRefreshBinding2 use for
               // their SwipeRefreshLayout.
               missingId = 2131363179;
               SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131363179);
               if (refreshLayout != null) {
                  missingId = 2131363765;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363765);
                  if (recyclerView != null) {
                     missingId = 2131364082;
                     TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131364082);
                     if (titleText != null) {
                        // Reached only when all six lookups succeed. The root must be a
                        // ConstraintLayout.
                        return new ListScreenBinding((ConstraintLayout)rootView, contentFrame, headerBinding, listLayout, refreshLayout, recyclerView, titleText);
                     }
                  }
               }
            }
         }
      }

      // Example: if the content frame and header are found but the LinearLayout is not, missingId
      // holds the third id.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
