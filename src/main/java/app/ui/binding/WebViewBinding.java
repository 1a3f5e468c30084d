/*
 * Binds a layout whose root is a LinearLayout, holding an included toolbar wrapped in an
 * ItemIconTextBinding and a WebView. inflate creates the tree and passes its root to bind. bind
 * wraps the toolbar once it is found, then looks up the WebView, and throws a NullPointerException
 * naming whichever of the two is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ItemIconTextBinding toolbarBinding;

   public final WebView webView;

   private WebViewBinding(LinearLayout rootView, ItemIconTextBinding toolbarBinding, WebView webView) {
      this.rootView = rootView;
      this.toolbarBinding = toolbarBinding;
      this.webView = webView;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static WebViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so bind receives the inflated root, not the parent.
      View root = inflater.inflate(2131558505, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static WebViewBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362528;
      View toolbarView = ViewBindings.findChildViewById(rootView, 2131362528);
      if (toolbarView != null) {
         // The same included id is wrapped with FrameImageTextBinding in the other screens. Here
         // ItemIconTextBinding is used instead.
         ItemIconTextBinding toolbarBinding = ItemIconTextBinding.bind(toolbarView);
         WebView webView = (WebView)ViewBindings.findChildViewById(rootView, 2131364246);
         if (webView != null) {
            return new WebViewBinding((LinearLayout)rootView, toolbarBinding, webView);
         }

         // Unlike the other binds, missingId changes only after the WebView lookup returns null.
         // The outcome is the same: a missing WebView is named by its own id, and a missing
         // toolbar by the first id.
         missingId = 2131364246;
      }

      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
