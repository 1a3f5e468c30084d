/*
 * Wraps a layout whose ConstraintLayout root has no bound children, so bind does no lookups and
 * only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   private RootOnlyBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558653, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static RootOnlyBinding bind(View rootView) {
      // The explicit check gives a NullPointerException with message "rootView". A non-null view
      // of another class fails the cast instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new RootOnlyBinding((ConstraintLayout)rootView);
      }
   }
}
