/*
 * Holds typed references to the fourteen required child views of a layout whose root is a
 * CoordinatorLayout, including an app bar with a collapsing toolbar, a motion layout, a pager with
 * a sliding tab strip, and several images and text fields. Both inflate methods end in bind, which
 * looks up every child and calls the private constructor only when all are found. No binding
 * object exists with a missing view. Every field is final and set once, so a binding never changes
 * which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.ViewPager;

public final class CollapsingHeaderBinding implements ViewBinding {

  /**
   * Root of the inflated tree. It is kept private and handed out only through getRoot, while the
   * child views are public so callers use them directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each stored reference is a
   * real view.
   */
  private CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View divider,
      @NonNull FrameLayout container, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView coverImage, @NonNull MotionLayout motionLayout,
      @NonNull LinearLayout infoLayout, @NonNull ViewPager viewPager,
      @NonNull TextView titleText, @NonNull Space spacer, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull RoundedImageView avatar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.motionLayout = motionLayout;
    this.infoLayout = infoLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.spacer = spacer;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to the view tree itself.
   */
  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attaching is wanted, so that this method
   * adds the root itself. A non-null parent still supplies the root's layout params. With
   * attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing, the exception comes after
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be a CoordinatorLayout, because the
   * constructor call casts it. A root of another class fails with a ClassCastException only after
   * all fourteen children were found.
   */
  @NonNull
  public static CollapsingHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return while id still
    // holds the id that failed. Example: if the cover image lookup returns null, id is 2131362887.
    // The four views before it were found, the nine lookups after it never run, and the exception
    // names that resource.
    missingId: {
      id = 2131362654;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view has the id. The result is assigned without a type check inside the call,
      // so a view of another class carrying this id throws a ClassCastException here instead of
      // being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362673;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362676;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362751;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362887;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362920;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = 2131362969;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363103;
      // This is the same id that GalleryBinding uses for pagerOne and ProfileTabsBinding uses for
      // its viewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363113;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363249;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363272;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363308;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363315;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363316;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast is the last step that can
      // fail.
      return new CollapsingHeaderBinding((CoordinatorLayout) rootView,
          appBar, divider, container, collapsingToolbar, coverImage, motionLayout,
          infoLayout, viewPager, titleText, spacer, tabLayout, subtitleText, countText,
          avatar);
    }
    // getResourceName turns the failed id into its full package:type/name text for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
