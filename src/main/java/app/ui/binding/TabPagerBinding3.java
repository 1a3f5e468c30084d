/*
 * Binds the tab_pager3 layout, which pairs a SegmentTabLayout with a custom ViewPager and a
 * FrameLayout. It offers only the three-argument inflate, so callers always choose parent and
 * attachment. inflate inflates and delegates to bind, which resolves the three children or throws
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.view.ViewPager;

public final class TabPagerBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID header, which must be a FrameLayout for the assignment to
   * succeed.
   */
  public final FrameLayout container;

  public final ViewPager pager;

  public final SegmentTabLayout tabs;

  private TabPagerBinding3(ConstraintLayout rootView, FrameLayout container, ViewPager pager,
      SegmentTabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding3 bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This ViewPager is com.renvelix.tm.view.ViewPager, not the androidx class. The layout must
      // declare that class under pager, or the assignment throws ClassCastException.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SegmentTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new TabPagerBinding3((ConstraintLayout) rootView, container, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
