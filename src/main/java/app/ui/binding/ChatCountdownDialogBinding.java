/*
 * The view binding for the countdown dialog layout: it holds the root LinearLayout and four
 * required children found by id. inflate never lets the inflater attach the root. When asked, it
 * adds the root to the parent itself, then calls bind. bind looks up each child and fails with the
 * resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

/** Out-of-coins countdown dialog binding (layout chat_countdown_dialog). */
public final class ChatCountdownDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView rechargeButton;

  private ChatCountdownDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView countdownText, @NonNull ProgressBar progressView, @NonNull TextView rechargeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.progressView = progressView;
    this.rechargeButton = rechargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCountdownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here so the inflater returns the root, not the parent; passing the
    // parent still gives the root the right layout params.
    View root = inflater.inflate(R.layout.chat_countdown_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCountdownDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      // The children are checked in a fixed order, so only the first missing one is reported.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ChatCountdownDialogBinding((LinearLayout) rootView, closeButton, countdownText, progressView, rechargeButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
