/*
 * Binds a LinearLayout-rooted screen layout with an image, title and subtitle, an action button, a
 * RecyclerView, a ConstraintLayout, a SwipeRefreshLayout and a footer with its text. Only the
 * three-argument inflate exists; it inflates and passes the tree to bind, which resolves the nine
 * children in order and creates the binding only when none is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.SwipeRefreshLayout;

/** レイアウトに対応する ViewBinding。 */
public final class RefreshableListScreenBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Declared with the imported AppCommonButton type; the lookup casts to it, so the view under
   * this id must be of that class or a subclass.
   */
  public final AppCommonButton actionButton;

  public final RecyclerView listView;

  public final ConstraintLayout contentLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayout footer;

  public final TextView footerText;

  private RefreshableListScreenBinding(LinearLayout root, ImageView image, TextView title, TextView subtitle,
      AppCommonButton actionButton, RecyclerView listView, ConstraintLayout contentLayout,
      SwipeRefreshLayout swipeRefresh, LinearLayout footer, TextView footerText) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.footer = footer;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A null parent works only with attachToParent false, because otherwise addView is called on it.
   */
  public static RefreshableListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558657, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshableListScreenBinding bind(View parent) {
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      // The image, title and subtitle ids are consecutive values, but nothing relies on that; each
      // is checked on its own and any of them can be the one reported.
      ImageView image = ViewBindings.findChildViewById(parent, id = 2131362541);
      if (image == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(parent, id = 2131362542);
      if (title == null) {
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(parent, id = 2131362543);
      if (subtitle == null) {
        break missingId;
      }

      AppCommonButton actionButton = ViewBindings.findChildViewById(parent, id = 2131362820);
      if (actionButton == null) {
        break missingId;
      }

      RecyclerView listView = ViewBindings.findChildViewById(parent, id = 2131363018);
      if (listView == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(parent, id = 2131363023);
      if (contentLayout == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(parent, id = 2131363179);
      if (swipeRefresh == null) {
        break missingId;
      }

      LinearLayout footer = ViewBindings.findChildViewById(parent, id = 2131363211);
      if (footer == null) {
        break missingId;
      }

      TextView footerText = ViewBindings.findChildViewById(parent, id = 2131363318);
      if (footerText == null) {
        break missingId;
      }

      // Several constructor parameters share a type, so this argument order is the only thing
      // keeping each field on the right view; a swap would still compile.
      return new RefreshableListScreenBinding((LinearLayout) parent, image, title, subtitle, actionButton, listView, contentLayout, swipeRefresh, footer, footerText);
    }
    // Example: with everything up to listView present and contentLayout absent, id is 2131363023
    // here and swipeRefresh, footer and footerText are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
