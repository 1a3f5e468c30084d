/*
 * Wraps the views of the action_list layout so callers reach them through typed fields instead of
 * ID lookups. inflate passes a null parent to inflateWith, which inflates the layout and hands the
 * root to bind. bind resolves each required child, builds the nested header binding, and either
 * returns a filled instance or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

public final class ActionListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCommonButton2 actionButton;

  public final RecyclerView recyclerList;

  /**
   * Built by ItemIconTextBinding.bind on the view with ID header, so a missing child inside it
   * throws from there with that inner ID.
   */
  public final ItemIconTextBinding header;

  /**
   * Field names differ from IDs here: icon comes from leftIcon and titleText from actionTitle,
   * while textFirst, textSecond and textThird come from descText, timeText and hintText.
   */
  public final ImageView icon;

  public final TextView titleText;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  private ActionListBinding(ConstraintLayout rootView, AppCommonButton2 actionButton,
      RecyclerView recyclerList, ItemIconTextBinding header, ImageView icon, TextView titleText,
      TextView textFirst, TextView textSecond, TextView textThird) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.header = header;
    this.icon = icon;
    this.titleText = titleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionListBinding inflate(LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so its layout_ attributes
    // are not applied.
    return inflateWith(inflater, null, false);
  }

  public static ActionListBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params while the
    // add stays explicit below; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionListBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before its lookup, so after a break id holds exactly the failing ID;
    // e.g. if descText is absent, leftIcon through recyclerList pass and descText is reported.
    missingId: {
      id = R.id.leftIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCommonButton2 actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ItemIconTextBinding binding_header = ItemIconTextBinding.bind(header);

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActionListBinding((ConstraintLayout) rootView, actionButton, recyclerList,
          binding_header, icon, titleText, textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
