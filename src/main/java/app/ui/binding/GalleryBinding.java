/*
 * Gives typed access to fifteen required child views of a layout rooted at a FrameLayout: four
 * images, four frames, two pagers and five text views. Both inflate overloads funnel into bind,
 * which finds every child by id in a fixed order and passes them all to the private constructor. A
 * GalleryBinding therefore exists only when every child was present. Nothing is computed after
 * construction. getRoot returns the FrameLayout that callers attach or show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class GalleryBinding implements ViewBinding {

  /**
   * Private root, exposed only through getRoot. The fifteen public fields below are the children
   * bind found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final ViewPager pagerOne;

  @NonNull
  public final ViewPager pagerTwo;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleFive;

  /**
   * Called only from bind, once all fifteen children are known to be non-null.
   */
  private GalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull FrameLayout frameFour, @NonNull ViewPager pagerOne, @NonNull ViewPager pagerTwo,
      @NonNull TextView titleOne, @NonNull TextView titleTwo, @NonNull TextView titleThree,
      @NonNull TextView titleFour, @NonNull TextView titleFive) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.pagerOne = pagerOne;
    this.pagerTwo = pagerTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The returned root has no container layout
   * params until it is added somewhere.
   */
  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. When attachToParent is true, this method adds it
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved only after the optional attach, so a lookup failure leaves the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout from this layout. The final cast throws a ClassCastException
   * otherwise, and child lookups never match the root itself.
   */
  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labelled block makes id record the first failing lookup. Example: if titleThree is
    // absent, id is 2131364132. The twelve views before it were found, titleFour and titleFive are
    // never searched, and the message names that resource.
    missingId: {
      id = 2131362503;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362513;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362514;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362515;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362538;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362551;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362552;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131362553;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      // The same id is used for CollapsingHeaderBinding's viewPager and ProfileTabsBinding's
      // viewPager.
      id = 2131363103;
      ViewPager pagerOne = ViewBindings.findChildViewById(rootView, id);
      if (pagerOne == null) {
        break missingId;
      }

      id = 2131363283;
      ViewPager pagerTwo = ViewBindings.findChildViewById(rootView, id);
      if (pagerTwo == null) {
        break missingId;
      }

      id = 2131364114;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131364131;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131364132;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = 2131364133;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131364134;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so the constructor receives no nulls.
      return new GalleryBinding((FrameLayout) rootView, imageOne, imageTwo,
          imageThree, imageFour, frameOne, frameTwo, frameThree, frameFour, pagerOne, pagerTwo,
          titleOne, titleTwo, titleThree, titleFour, titleFive);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
