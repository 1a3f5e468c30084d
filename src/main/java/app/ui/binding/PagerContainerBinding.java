/*
 * Binds the pager container layout, a FrameLayout root holding a TextView and a ViewPager2. The
 * one-argument inflate forwards to the three-argument one with no parent, which inflates,
 * optionally attaches and calls bind. bind checks tab_text and then pager, and throws
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvelix.tm.R;

/**
 * Pager container view binding.
 */
public final class PagerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ViewPager2 pager;

  private PagerContainerBinding(@NonNull FrameLayout rootLayout, @NonNull TextView tabText,
      @NonNull ViewPager2 pager
  ) {
    this.rootLayout = rootLayout;
    this.tabText = tabText;
    this.pager = pager;
  }

  // The inflated FrameLayout.

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // attachToRoot stays false, so the inflater returns the new root itself; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerContainerBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only when tab_text was found; if both ids are missing, the exception names only
      // tab_text.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another class throws
      // ClassCastException here.
      return new PagerContainerBinding((FrameLayout) rootView, tabText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
