/*
 * Holds direct references to the four child views of a row layout whose root is a LinearLayout, so
 * callers reach them without repeated id lookups. inflate creates the layout and hands the new
 * root to bind. bind finds each child by id and builds the holder through the private constructor.
 * bind can also wrap a root inflated elsewhere, and every field is set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;

public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCommonButton actionButton;

  /**
   * Filled from the view with id description_text, so the id, not the field name, decides which
   * view lands here.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with id stock_text.
   */
  @NonNull
  public final TextView detailText;

  private DetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull AppCommonButton actionButton, @NonNull TextView subtitleText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.app_shared_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all four children were found.
      return new DetailRowBinding((LinearLayout) rootView, titleText, actionButton, subtitleText,
          detailText);
    }
    // id still holds the lookup that failed: with title_text found but action_button absent it is
    // R.id.action_button, and getResourceName turns it into a name of the form
    // package:id/action_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
