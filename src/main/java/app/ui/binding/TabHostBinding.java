/*
 * Holds the two icons, the ViewPager and the SlidingTabLayout of a tab host layout with a
 * ConstraintLayout root. inflate creates the layout from its resource and optionally adds it to a
 * parent. bind then checks each child id in order and builds the holder only when all four are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvelix.tm.view.ViewPager;

public final class TabHostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView topIcon;

  /**
   * The ViewPager imported from the app's view package; the lookup's implicit cast requires that
   * type or a subclass of it.
   */
  public final ViewPager viewPager;

  public final SlidingTabLayout tabLayout;

  public final ImageView bottomIcon;

  private TabHostBinding(ConstraintLayout rootView, ImageView topIcon, ViewPager viewPager,
      SlidingTabLayout tabLayout, ImageView bottomIcon) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.bottomIcon = bottomIcon;
  }

  public static TabHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(2131558482, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TabHostBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362675;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }
      id = 2131363103;
      // The pager and tab ids here are the same numbers TabPagerBinding looks up, so both classes
      // expect the same view types under those ids.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = 2131363272;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = 2131363302;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }
      return new TabHostBinding((ConstraintLayout) rootView, topIcon, viewPager, tabLayout, bottomIcon);
    }
    // Reached only through a break; id is the last value assigned before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
