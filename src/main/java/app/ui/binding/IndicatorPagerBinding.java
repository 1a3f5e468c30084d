/*
 * Binds a layout that holds an IndicatorView and a ViewPager under a ConstraintLayout root.
 * inflate builds the tree and bind looks up the indicator first, then the pager. If either is
 * absent, bind throws NullPointerException naming the first missing ID. The pager is looked up
 * with the same ID number that PagerCountBinding uses for its pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;
import com.zhpan.indicator.IndicatorView;

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager pager;

  private IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches through addView only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362940;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131363103;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // id still holds the lookup that failed, so the message names either the indicator or the
    // pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
