/*
 * Binds a layout rooted in a ConstraintLayout that holds three images, two nested
 * ConstraintLayouts, four text views, three plain views, a ViewPager and a StatusHolder, each
 * exposed as a public final field. Only the three-argument inflate exists: it inflates detached,
 * optionally attaches to the parent, and calls bind. bind fetches fourteen children by id in a
 * fixed order and either passes them to the private constructor or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.StatusHolder;
import com.renvelix.tm.view.ViewPager;

public final class PagerStatusBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final TextView captionText;

  public final View divider;

  public final View divider2;

  public final View footerDivider;

  public final TextView footerText;

  public final ViewPager pager;

  public final ImageView imageOne;

  public final StatusHolder statusHolder;

  /**
   * A ConstraintLayout found by id inside the root, distinct from rootLayout, which is the root
   * itself.
   */
  public final ConstraintLayout bottomLayout;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final ConstraintLayout innerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order, not field declaration order; several share TextView,
   * View or ImageView, so swapped arguments compile and bind the wrong views.
   */
  private PagerStatusBinding(ConstraintLayout rootLayout, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ConstraintLayout innerLayout, TextView titleText, ViewPager pager,
      TextView captionText, View divider, TextView subtitleText, View divider2,
      TextView footerText, View footerDivider, ConstraintLayout bottomLayout,
      StatusHolder statusHolder) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.pager = pager;
    this.captionText = captionText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.divider2 = divider2;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.bottomLayout = bottomLayout;
    this.statusHolder = statusHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static PagerStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Nothing is attached at inflate time; with a null parent the root gets no parent layout
    // params, and with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerStatusBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so on a break it identifies the failing child; for example, if
    // the pager is absent, five lookups have passed and id holds the sixth value.
    missingId: {
      id = 2131362447;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362786;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362864;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131363074;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131363095;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363103;
      // The lookup result is assigned to the ViewPager type, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363268;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363269;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363270;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363271;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131363276;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363277;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = 2131363307;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363878;
      StatusHolder statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      return new PagerStatusBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree, innerLayout, titleText, pager, captionText, divider, subtitleText, divider2, footerText, footerDivider, bottomLayout, statusHolder);
    }
    // The message carries the resource name rather than the raw id; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
