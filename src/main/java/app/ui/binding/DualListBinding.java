/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes two RecyclerView children plus
 * a nested ItemIconTextBinding as final fields. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up each child by id and either builds the binding or throws,
 * naming the first id it could not find. Instances come only from bind, because the constructor is
 * private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualListBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * Holds a binding for the included view, not the view itself, so reach that view's children
   * through this object.
   */
  public final ItemIconTextBinding commonBar;

  public final RecyclerView listView;

  public final RecyclerView secondList;

  private DualListBinding(LinearLayout rootLayout, RecyclerView listView,
      ItemIconTextBinding commonBar, RecyclerView secondList) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.commonBar = commonBar;
    this.secondList = secondList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DualListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DualListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; attaching happens on the next line, so bind sees the same
    // root either way, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(2131558520, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DualListBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362780;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362990;
      View commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }
      ItemIconTextBinding commonBarBinding = ItemIconTextBinding.bind(commonBar);

      id = 2131363064;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      return new DualListBinding((LinearLayout) rootView, listView, commonBarBinding,
          secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
