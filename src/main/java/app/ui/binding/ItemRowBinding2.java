/*
 * Binds a row layout whose LinearLayout root doubles as the public rowLayout field, plus a label
 * TextView and an icon ImageView. inflate builds the tree and passes the root to bind. bind looks
 * up the two children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding2 implements ViewBinding {
   private final LinearLayout rootView;

   public final LinearLayout rowLayout;

   public final TextView labelText;

   public final ImageView iconImage;

   private ItemRowBinding2(LinearLayout rootView, LinearLayout rowLayout, TextView labelText, ImageView iconImage) {
      this.rootView = rootView;
      this.rowLayout = rowLayout;
      this.labelText = labelText;
      this.iconImage = iconImage;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ItemRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflated row itself is returned. Attaching is done by hand
      // only when asked, which needs a non-null parent.
      View root = inflater.inflate(2131559082, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemRowBinding2 bind(View rootView) {
      // the root view itself is also the row layout
      LinearLayout rowLayout = (LinearLayout)rootView;
      // Only two children are looked up. rowLayout needs no lookup, so it can never be the id
      // named in the error.
      int missingId = 2131362765;
      TextView labelText = (TextView)ViewBindings.findChildViewById(rootView, 2131362765);
      if (labelText != null) {
         missingId = 2131363278;
         ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131363278);
         if (iconImage != null) {
            // rootView is passed twice, as the private root and as rowLayout, so getRoot and
            // rowLayout return the same object.
            return new ItemRowBinding2((LinearLayout)rootView, rowLayout, labelText, iconImage);
         }
      }

      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
