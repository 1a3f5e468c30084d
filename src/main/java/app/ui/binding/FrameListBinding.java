/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes seventeen of its child views
 * as final fields, so callers reach them without their own findViewById calls. inflate turns the
 * layout resource into a view tree and hands the root to bind. bind looks up each required child
 * by ID in a fixed order and either builds the binding or throws, naming the first view it could
 * not find. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class FrameListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view bind received, cast to
   * FrameLayout, not a looked-up child.
   */
  private final FrameLayout root;

  public final LinearLayout headerLayout;

  public final View divider;

  public final TextView titleText;

  public final FrameLayout contentContainer;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final RecyclerView recyclerList;

  public final TextView emptyText;

  /**
   * This is com.renvelix.tm.view.ViewPager, imported by simple name, not the androidx class.
   */
  public final ViewPager viewPager;

  public final TextView footerText;

  public final LinearLayout rowLayout;

  public final LinearLayout columnLayout;

  public final ImageView arrowImage;

  public final LinearLayout actionRow;

  public final View bottomDivider;

  public final LinearLayout statusRow;

  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which has confirmed that every view argument was
   * found before calling this.
   */
  private FrameListBinding(FrameLayout root, LinearLayout headerLayout, View divider,
      TextView titleText, FrameLayout contentContainer, TextView subtitleText, ImageView iconImage,
      RecyclerView recyclerList, TextView emptyText, ViewPager viewPager, TextView footerText,
      LinearLayout rowLayout, LinearLayout columnLayout, ImageView arrowImage,
      LinearLayout actionRow, View bottomDivider, LinearLayout statusRow, TextView statusText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
    this.footerText = footerText;
    this.rowLayout = rowLayout;
    this.columnLayout = columnLayout;
    this.arrowImage = arrowImage;
    this.actionRow = actionRow;
    this.bottomDivider = bottomDivider;
    this.statusRow = statusRow;
    this.statusText = statusText;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  public static FrameListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true: the parent only supplies
    // layout parameters, and inflate then returns the layout's own root rather than the parent,
    // which is what bind must receive. Attaching happens separately just below.
    View root = inflater.inflate(2131558486, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView fails with a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. Each lookup is typed by the local variable it is
   * assigned to, so a view of a different class at one of these IDs fails with a
   * ClassCastException instead of reaching the missing-view path.
   */
  public static FrameListBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Any failed lookup breaks out of this labeled block and lands on the error lines after it; a
    // successful run never gets there because the block ends in a return.
    missingId: {
      id = 2131362644;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Each ID is stored in id before its lookup, so after a break, id still names the view that
      // came back null. If the header is found but this view is missing, the message names this
      // entry, not the header.
      id = 2131362645;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362647;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362656;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362703;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362797;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362856;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363066;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363103;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363110;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363118;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131363307;
      LinearLayout columnLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnLayout == null) {
        break missingId;
      }

      id = 2131363350;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131363364;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = 2131363365;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131363366;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = 2131363371;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FrameListBinding((FrameLayout) rootView, headerLayout, divider, titleText,
          contentContainer, subtitleText, iconImage, recyclerList, emptyText, viewPager, footerText,
          rowLayout, columnLayout, arrowImage, actionRow, bottomDivider, statusRow, statusText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. Only the first missing view in lookup order is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
