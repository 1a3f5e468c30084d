/*
 * Binds a LinearLayout-rooted page made of a toolbar and a WebView. The toolbar is not stored as a
 * raw view: bind wraps it in a FrameImageTextBinding, so callers reach its parts through
 * toolbarBinding. inflate builds the tree from a layout resource and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding around the included toolbar view, rather than the view itself.
   */
  @NonNull
  public final FrameImageTextBinding toolbarBinding;

  @NonNull
  public final WebView webView;

  private ToolbarWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameImageTextBinding toolbarBinding, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362528;
      // Looked up as a plain View because only its presence is checked here. Its type and children
      // are handled by the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so the nested bind executes even when the web view later
      // turns out to be missing.
      FrameImageTextBinding toolbarBinding = FrameImageTextBinding.bind(toolbar);

      id = 2131363392;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ToolbarWebBinding((LinearLayout) rootView, toolbarBinding, webView);
    }
    // Reports either the toolbar ID or the WebView ID, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
