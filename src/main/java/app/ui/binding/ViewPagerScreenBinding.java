/*
 * Binds a LinearLayout-rooted screen holding three divider views, a frame, a ViewPager of the
 * imported type, two images and three TextViews. The only inflate method inflates and calls bind,
 * which resolves the ten children in a fixed order; the binding is built only when all ten are
 * found, otherwise a NullPointerException names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

/** レイアウトに対応する ViewBinding。 */
public final class ViewPagerScreenBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * The dividers are kept as plain View fields, so callers get only the base View API on them.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final FrameLayout frame;

  /**
   * Typed as the imported ViewPager class; the lookup casts to it, so the view under this id must
   * be that class or a subclass.
   */
  public final ViewPager pager;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  private ViewPagerScreenBinding(LinearLayout root, View divider1, View divider2, View divider3,
      FrameLayout frame, ViewPager pager, ImageView imageLeft, ImageView imageRight,
      TextView titleText, TextView subtitleText, TextView footerText) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.frame = frame;
    this.pager = pager;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewPagerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only through the explicit addView below, after inflating with attach off;
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPagerScreenBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // The divider lookups come first, so a missing divider is reported before any later view is
      // examined.
      View divider1 = ViewBindings.findChildViewById(parent, id = 2131362794);
      if (divider1 == null) {
        break missingId;
      }

      View divider2 = ViewBindings.findChildViewById(parent, id = 2131362795);
      if (divider2 == null) {
        break missingId;
      }

      View divider3 = ViewBindings.findChildViewById(parent, id = 2131362796);
      if (divider3 == null) {
        break missingId;
      }

      FrameLayout frame = ViewBindings.findChildViewById(parent, id = 2131362840);
      if (frame == null) {
        break missingId;
      }

      ViewPager pager = ViewBindings.findChildViewById(parent, id = 2131363103);
      if (pager == null) {
        break missingId;
      }

      ImageView imageLeft = ViewBindings.findChildViewById(parent, id = 2131363176);
      if (imageLeft == null) {
        break missingId;
      }

      ImageView imageRight = ViewBindings.findChildViewById(parent, id = 2131363181);
      if (imageRight == null) {
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(parent, id = 2131363273);
      if (titleText == null) {
        break missingId;
      }

      TextView subtitleText = ViewBindings.findChildViewById(parent, id = 2131363274);
      if (subtitleText == null) {
        break missingId;
      }

      TextView footerText = ViewBindings.findChildViewById(parent, id = 2131363275);
      if (footerText == null) {
        break missingId;
      }

      // Three View and three TextView parameters sit side by side in the constructor, so this
      // order alone keeps each field on the right view.
      return new ViewPagerScreenBinding((LinearLayout) parent, divider1, divider2, divider3, frame, pager, imageLeft, imageRight, titleText, subtitleText, footerText);
    }
    // With the three dividers and the frame present but pager absent, id is 2131363103;
    // getResourceName then turns it into the resource name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
