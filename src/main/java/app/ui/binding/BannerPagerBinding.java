/*
 * Gives typed access to the children of the banner_pager layout, whose root is a LinearLayout.
 * inflate passes a null parent to inflateWith, which inflates and delegates to bind. bind looks up
 * six required children and either builds the binding or throws naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.renvelix.tm.R;
import com.renvelix.tm.view.SimpleCircleIndicator;

public final class BannerPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final SimpleCircleIndicator indicator;

  public final ViewPager pager;

  /**
   * Filled from the view with ID subtitleText, not from an ID named labelFirst.
   */
  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  private BannerPagerBinding(LinearLayout rootView, ImageView icon, SimpleCircleIndicator indicator,
      ViewPager pager, TextView labelFirst, TextView labelSecond, TextView labelThird) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
    this.pager = pager;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BannerPagerBinding inflate(LayoutInflater inflater) {
    // With no parent, layout params are not generated for the root, so its layout_ attributes are
    // not applied.
    return inflateWith(inflater, null, false);
  }

  public static BannerPagerBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerPagerBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run icon, pager, indicator, subtitleText, labelSecond, labelThird, which differs
    // from the constructor order; when several are missing, the earliest in this order is
    // reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      SimpleCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new BannerPagerBinding((LinearLayout) rootView, icon, indicator, pager, labelFirst,
          labelSecond, labelThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
