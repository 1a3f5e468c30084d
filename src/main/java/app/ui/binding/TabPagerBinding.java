/*
 * Collects references to eleven views of a tab page with a ConstraintLayout root: a header section
 * with an icon and texts, an info panel with its own image and texts, a ViewPager and a
 * SlidingTabLayout. inflate creates the layout and passes it to bind, which searches for ten
 * children by id and fails on the first one it does not find. contentLayout is never searched for;
 * it is the root itself, so that field and getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvelix.tm.view.ViewPager;

public final class TabPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout infoPanel;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView detailText;

  public final ViewPager viewPager;

  /**
   * Same instance as rootView; bind assigns it from the cast root, not from a lookup.
   */
  public final ConstraintLayout contentLayout;

  public final SlidingTabLayout tabLayout;

  private TabPagerBinding(ConstraintLayout rootView, ConstraintLayout headerLayout,
      ImageView iconImage, TextView titleText, TextView subtitleText, LinearLayout infoPanel,
      ImageView badgeImage, TextView nameText, TextView detailText, ViewPager viewPager,
      ConstraintLayout contentLayout, SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoPanel = infoPanel;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding's root is the inflated view even when attachToParent is true; parent
   * itself is never returned.
   */
  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(2131558596, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TabPagerBinding bind(View rootView) {
    int id;
    missingId: {
      // The first lookup targets headerLayout, a nested ConstraintLayout separate from the root,
      // so a failure here reports its id before any other child is checked.
      id = 2131362058;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = 2131362473;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131362696;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131362750;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131362871;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }
      id = 2131362873;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = 2131362874;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131362879;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = 2131363103;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // contentLayout gets no lookup and no null check: this cast throws ClassCastException for a
      // root that is not a ConstraintLayout before the tabLayout lookup runs, and id is left
      // unchanged.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = 2131363272;
      // If this lookup fails, id holds the tab id, because the contentLayout step did not reassign
      // it, so the message names the tab view.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // rootView is cast again and passed as both the root and contentLayout.
      TabPagerBinding binding = new TabPagerBinding((ConstraintLayout) rootView, headerLayout, iconImage, titleText, subtitleText, infoPanel, badgeImage, nameText, detailText, viewPager, contentLayout, tabLayout);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
