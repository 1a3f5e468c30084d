/*
 * Binds the list_page layout, a ConstraintLayout with icons, text views, a TextSwitcher, a
 * RecyclerView and a nested header item. inflate and inflateWith inflate the layout and hand the
 * root to bind. bind looks up ten views, wraps the header through ItemIconTextBinding.bind, and
 * returns a binding whose fields stay fixed, or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ListPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerList;

  public final TextSwitcher switcher;

  public final ImageView badgeIcon;

  /**
   * Comes from the view with ID header and is bound only after the nine direct lookups pass, so
   * errors inside it surface last.
   */
  public final ItemIconTextBinding headerItem;

  public final ImageView leftIcon;

  /**
   * Taken from ID pageTitle; apart from headerItem, the other fields share their names with their
   * IDs.
   */
  public final TextView titleText;

  public final ImageView rightIcon;

  public final TextView countText;

  public final TextView timeText;

  public final TextView hintText;

  private ListPageBinding(ConstraintLayout rootView, RecyclerView recyclerList,
      TextSwitcher switcher, ImageView badgeIcon, ItemIconTextBinding headerItem,
      ImageView leftIcon, TextView titleText, ImageView rightIcon, TextView countText,
      TextView timeText, TextView hintText) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.switcher = switcher;
    this.badgeIcon = badgeIcon;
    this.headerItem = headerItem;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.countText = countText;
    this.timeText = timeText;
    this.hintText = hintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListPageBinding inflate(LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so its layout_ attributes
    // are not applied.
    return inflateWith(inflater, null, false);
  }

  public static ListPageBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListPageBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order of checks: leftIcon, pageTitle, rightIcon, recyclerList, countText, timeText,
    // hintText, switcher, badgeIcon, header; e.g. if only switcher and header are absent, switcher
    // is named because it comes first.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.header;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // ItemIconTextBinding.bind casts this view to FrameLayout and checks its icon, titleText and
      // subtitleText children, throwing with the inner ID on failure.
      ItemIconTextBinding binding_headerItem = ItemIconTextBinding.bind(headerItem);

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ListPageBinding((ConstraintLayout) rootView, recyclerList, switcher, badgeIcon,
          binding_headerItem, leftIcon, titleText, rightIcon, countText, timeText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
