/*
 * Holds typed references to nine child views of a layout whose root is a ConstraintLayout, so
 * callers reach them without repeated lookups. Either inflate method builds the view tree and ends
 * in bind, or callers run bind directly on an existing tree. bind looks up each child in a fixed
 * order and creates the instance only when all nine are found, so no instance ever exists with a
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** レイアウトに対応する ViewBinding。 */
public final class ConstraintProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it with the narrower
   * ConstraintLayout type instead of plain View.
   */
  private final ConstraintLayout root;

  public final ImageView avatar;

  public final LinearLayout container;

  public final ImageView badge;

  public final TextView name;

  public final TextView status;

  public final ImageView thumbnail;

  public final TextView detailOne;

  public final TextView detailTwo;

  public final TextView detailThree;

  /**
   * Private so that bind is the only way to create an instance, which means every field passed its
   * null check there first.
   */
  private ConstraintProfileBinding(ConstraintLayout root, ImageView avatar, LinearLayout container,
      ImageView badge, TextView name, TextView status, ImageView thumbnail, TextView detailOne,
      TextView detailTwo, TextView detailThree) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.badge = badge;
    this.name = name;
    this.status = status;
    this.thumbnail = thumbnail;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and false, so the root is not attached anywhere and the inflater builds no
   * parent layout params for it.
   */
  public static ConstraintProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params; attaching is done
    // separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintProfileBinding bind(View parent) {
    // Assigned inside each lookup expression so that, on a miss, it still holds that view's id for
    // the message; every break follows an assignment, which is what lets the throw read it.
    int id;
    // 必須ビューが一つでも欠けていればブロックを抜けて例外を送出します。
    missingId: {
      ImageView avatar = ViewBindings.findChildViewById(parent, id = 2131362404);
      if (avatar == null) {
        break missingId;
      }

      LinearLayout container = ViewBindings.findChildViewById(parent, id = 2131362566);
      if (container == null) {
        break missingId;
      }

      ImageView badge = ViewBindings.findChildViewById(parent, id = 2131362803);
      if (badge == null) {
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(parent, id = 2131363075);
      if (name == null) {
        break missingId;
      }

      TextView status = ViewBindings.findChildViewById(parent, id = 2131363146);
      if (status == null) {
        break missingId;
      }

      ImageView thumbnail = ViewBindings.findChildViewById(parent, id = 2131363218);
      if (thumbnail == null) {
        break missingId;
      }

      TextView detailOne = ViewBindings.findChildViewById(parent, id = 2131363353);
      if (detailOne == null) {
        break missingId;
      }

      TextView detailTwo = ViewBindings.findChildViewById(parent, id = 2131363354);
      if (detailTwo == null) {
        break missingId;
      }

      TextView detailThree = ViewBindings.findChildViewById(parent, id = 2131364059);
      if (detailThree == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ConstraintProfileBinding((ConstraintLayout) parent, avatar, container, badge, name, status, thumbnail, detailOne, detailTwo, detailThree);
    }
    // Example: if avatar and container are found but badge is not, id is 2131362803 and the
    // message carries that id's resource name; only the first missing view in lookup order is ever
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
