/*
 * Binds a form layout rooted in a ConstraintLayout with one edit field, four text views and eight
 * plain views, each exposed as a public final field. inflate inflates the layout detached,
 * optionally adds it to the parent, then calls bind. bind fetches every child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id not
 * found. Because the constructor is private, every instance comes from bind with all view fields
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatEditText inputField;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  public final View divider7;

  public final View divider8;

  public final TextView labelText;

  public final TextView textLabel;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Parameters follow the lookup order in bind rather than field order; many share the type View
   * or TextView, so a swapped argument still compiles and silently binds the wrong view.
   */
  private EditFormBinding(ConstraintLayout rootLayout, AppCompatEditText inputField,
      TextView labelText, View divider1, View divider2, TextView textLabel, View divider3,
      View divider4, TextView titleText, View divider5, View divider6, TextView valueText,
      View divider7, View divider8) {
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.labelText = labelText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.textLabel = textLabel;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.titleText = titleText;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.valueText = valueText;
    this.divider7 = divider7;
    this.divider8 = divider8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only this three-argument form is offered, so callers pass a parent or null; with null the
   * inflated root gets no layout params from a parent.
   */
  public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it, so
    // attach and no-attach paths reach bind with the same root.
    View root = inflater.inflate(2131559099, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditFormBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the value of the failed lookup; for example, if
    // labelText is absent, id still holds the second id and the message names it, not the first.
    missingId: {
      id = 2131363235;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131363236;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363237;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131363238;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131363239;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131363240;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131363241;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = 2131363242;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363243;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = 2131363244;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = 2131363245;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363246;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = 2131363247;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      return new EditFormBinding((ConstraintLayout) rootView, inputField, labelText, divider1, divider2, textLabel, divider3, divider4, titleText, divider5, divider6, valueText, divider7, divider8);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
