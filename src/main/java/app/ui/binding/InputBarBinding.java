/*
 * Binds the input_bar layout, a LinearLayout holding a nested header plus an edit field and two
 * text views. inflate and inflateWith both end in bind, which fails with a NullPointerException
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class InputBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Created in bind right after inputHeader is found and before the other lookups, so whatever
   * FrameImageTextBinding.bind raises comes ahead of the checks on actionText, inputField and
   * labelText.
   */
  public final FrameImageTextBinding inputHeader;

  public final EditText inputField;

  public final TextView actionText;

  public final TextView labelText;

  private InputBarBinding(LinearLayout rootView, FrameImageTextBinding inputHeader,
      EditText inputField, TextView actionText, TextView labelText) {
    this.rootView = rootView;
    this.inputHeader = inputHeader;
    this.inputField = inputField;
    this.actionText = actionText;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputBarBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, null, false);
  }

  public static InputBarBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.input_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputBarBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is inputHeader, actionText, inputField, labelText; e.g. with both inputField and
    // labelText absent the message names inputField.
    missingId: {
      id = R.id.inputHeader;
      View inputHeader = ViewBindings.findChildViewById(rootView, id);
      if (inputHeader == null) {
        break missingId;
      }
      FrameImageTextBinding binding_inputHeader = FrameImageTextBinding.bind(inputHeader);

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new InputBarBinding((LinearLayout) rootView, binding_inputHeader, inputField,
          actionText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
