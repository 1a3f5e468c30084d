/*
 * Holds a toolbar and a pager from the pager layout, under a LinearLayout root. The inflate
 * methods inflate that layout and call bind. bind wraps the toolbar view in a nested
 * FrameImageTextBinding before it looks up the pager. It throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.ViewPager;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding is built from the view under R.id.toolbar, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final FrameImageTextBinding toolbar;

  @NonNull
  public final ViewPager pager;

  private PagerBinding(@NonNull LinearLayout rootView, @NonNull FrameImageTextBinding toolbar,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs as soon as the toolbar view is found. Any exception from the nested bind
      // propagates before the pager lookup happens.
      FrameImageTextBinding binding_toolbar = FrameImageTextBinding.bind(toolbar);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerBinding((LinearLayout) rootView, binding_toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView, so the binding is built from the same inflated root in both
    // cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
