/*
 * Binds a form layout rooted in a ConstraintLayout with two EditText fields, a LinearLayout
 * container, an AppCommonButton2, two TextViews and an included bar wrapped in
 * ItemIconTextBinding. inflate inflates the layout detached, optionally adds it to the parent and
 * calls bind. bind looks up seven children by id in order and throws a NullPointerException naming
 * the first one absent; otherwise the private constructor receives them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class LoginFormBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final EditText emailField;

  /**
   * Holds a binding built from the bar's root view, so the bar's inner views are reached through
   * it rather than directly.
   */
  public final ItemIconTextBinding commonBar;

  public final EditText passwordField;

  public final TextView footerText;

  public final LinearLayout passwordContainer;

  public final TextView titleText;

  public final AppCommonButton2 submitButton;

  private LoginFormBinding(ConstraintLayout rootLayout, EditText emailField,
      LinearLayout passwordContainer, EditText passwordField, AppCommonButton2 submitButton,
      ItemIconTextBinding commonBar, TextView titleText, TextView footerText) {
    this.rootLayout = rootLayout;
    this.emailField = emailField;
    this.passwordContainer = passwordContainer;
    this.passwordField = passwordField;
    this.submitButton = submitButton;
    this.commonBar = commonBar;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; the next lines attach by hand so bind always runs on the
    // returned root, and true with a null parent fails at addView.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each lookup writes id before searching, so when a break leaves the block, id names the child
    // that was not found; if submitButton is absent, the first three lookups have passed and id
    // holds the fourth value.
    missingId: {
      id = 2131362744;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = 2131362946;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = 2131363057;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = 2131363084;
      AppCommonButton2 submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363307;
      View commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }
      ItemIconTextBinding commonBarBinding = ItemIconTextBinding.bind(commonBar);

      id = 2131363915;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363916;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type passes every
      // lookup and then throws ClassCastException here.
      return new LoginFormBinding((ConstraintLayout) rootView, emailField, passwordContainer, passwordField, submitButton, commonBarBinding, titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
