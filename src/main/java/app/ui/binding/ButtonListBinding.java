/*
 * Inflates or binds a layout with a ConstraintLayout root that holds an action button, a
 * RecyclerView and an included footer, and keeps typed references to them. Both inflate overloads
 * end in bind, which resolves the children in a fixed order and wraps the footer view with
 * FrameImageTextBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton;

public final class ButtonListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCommonButton actionButton;

  public final RecyclerView recyclerView;

  public final FrameImageTextBinding footer;

  private ButtonListBinding(ConstraintLayout rootView, AppCommonButton actionButton,
      RecyclerView recyclerView, FrameImageTextBinding footer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  public static ButtonListBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the addView below does the
    // attaching; attachToParent true with a null parent fails with NullPointerException at
    // addView.
    View view = inflater.inflate(2131558480, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ButtonListBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362848;
      AppCommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = 2131363018;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = 2131363307;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The footer is wrapped only after its view was found, so a null footer view reports this
      // file's id, while any exception thrown inside FrameImageTextBinding.bind propagates to the
      // caller.
      FrameImageTextBinding footer = FrameImageTextBinding.bind(footerView);
      return new ButtonListBinding((ConstraintLayout) rootView, actionButton, recyclerView, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
