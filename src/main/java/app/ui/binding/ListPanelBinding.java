/*
 * Binds an already inflated list panel view. bind finds a header layout, an icon, left and right
 * layouts, a recycler view and three text views by ID. It then casts the root to ConstraintLayout
 * and stores everything in final fields. The first child not found ends the lookups with a
 * NullPointerException naming its ID. No inflate method is declared, so callers supply the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * This is found under R.id.layout. It is a child ConstraintLayout, separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * This is looked up under R.id.action_button and assigned as a TextView. The view with that ID
   * must be a TextView or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView countView;

  /**
   * The constructor takes headerLayout before iconView, the reverse of the field order. bind
   * passes its arguments in constructor order.
   */
  private ListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The lookup only searches below rootView, so R.id.icon_1 resolves to this panel's child
      // even though other bindings use the same ID.
      id = R.id.icon_1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.panel_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.panel_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new ListPanelBinding((ConstraintLayout) rootView, headerLayout, iconView, leftLayout,
          rightLayout, recyclerView, titleView, subtitleView, countView);
    }
    // id holds the ID of the lookup that failed. For a panel with everything but its subtitle, the
    // message names R.id.panel_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
