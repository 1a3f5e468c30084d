/*
 * Binds a LinearLayout-rooted layout with an included header, a pager and four title/divider
 * pairs. bind first builds a nested FrameImageTextBinding for the header, then takes the root as
 * the layout field, then finds the pager and the eight title and divider views in order. The same
 * LinearLayout object is stored as both rootView and layout, so getRoot() and layout always refer
 * to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class ProfileTabsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header subtree. Its children are accessed through this object, not
   * through fields of this class.
   */
  @NonNull
  public final FrameImageTextBinding header;

  /**
   * The same object as the root, not a separate child view. Changing it changes what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final View dividerFour;

  /**
   * Only bind calls this, and it passes the cast root for both the rootView and layout parameters.
   */
  private ProfileTabsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameImageTextBinding header, @NonNull LinearLayout layout,
      @NonNull ViewPager viewPager, @NonNull TextView titleOne, @NonNull View dividerOne,
      @NonNull TextView titleTwo, @NonNull View dividerTwo, @NonNull TextView titleThree,
      @NonNull View dividerThree, @NonNull TextView titleFour, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.viewPager = viewPager;
    this.titleOne = titleOne;
    this.dividerOne = dividerOne;
    this.titleTwo = titleTwo;
    this.dividerTwo = dividerTwo;
    this.titleThree = titleThree;
    this.dividerThree = dividerThree;
    this.titleFour = titleFour;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only contributes layout params, and attaching
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run after the optional attach, so a missing child is reported with the root
    // already in the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout, because it is cast before most
   * children are searched.
   */
  @NonNull
  public static ProfileTabsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup leaves the block with id set to that lookup's id. Example: if dividerTwo
    // is absent, id is 2131363895. The header, pager, titleOne, dividerOne and titleTwo were
    // found, the last four lookups are skipped, and the message names that resource.
    missingId: {
      id = 2131362548;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the root cast and the remaining
      // lookups.
      FrameImageTextBinding binding_header = FrameImageTextBinding.bind(header);

      // The root itself is also exposed as the layout.
      LinearLayout layout = (LinearLayout) rootView;

      // The root was cast just above, so a root of another class throws a ClassCastException
      // before any missing child below can be reported. This is the same id that
      // CollapsingHeaderBinding and GalleryBinding use for their pagers.
      id = 2131363103;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363892;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131363893;
      // The dividers are typed only as View, so a view of any class with these ids is accepted.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131363894;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131363895;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = 2131363897;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = 2131363898;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = 2131363899;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131363900;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // layout appears twice, once as the root and once as the layout field, which is why both
      // fields hold the same object.
      return new ProfileTabsBinding(layout, binding_header, layout, viewPager, titleOne,
          dividerOne, titleTwo, dividerTwo, titleThree, dividerThree, titleFour, dividerFour);
    }
    // getResourceName builds the message text from the failed id. An id unknown to these resources
    // throws Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
