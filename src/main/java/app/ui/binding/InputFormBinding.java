/*
 * Binds a form layout whose LinearLayout root holds an included header, an AppCommonButton and an
 * EditText. The one-argument inflate builds a detached root, while the three-argument one may
 * attach it; both end in bind. bind also wraps the included header in its own
 * FrameImageTextBinding, so callers reach header views through headerInclude rather than the raw
 * include view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id header_include, not that view itself.
   */
  @NonNull
  public final FrameImageTextBinding headerInclude;

  @NonNull
  public final AppCommonButton submitButton;

  @NonNull
  public final EditText inputText;

  private InputFormBinding(@NonNull LinearLayout rootView,
      @NonNull FrameImageTextBinding headerInclude, @NonNull AppCommonButton submitButton,
      @NonNull EditText inputText) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.submitButton = submitButton;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_shared_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Built as soon as the include root is found, before submit_button and input_text are
      // checked, so any exception from the nested bind surfaces ahead of their missing-id errors.
      FrameImageTextBinding binding_headerInclude = FrameImageTextBinding.bind(headerInclude);

      id = R.id.submit_button;
      AppCommonButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new InputFormBinding((LinearLayout) rootView, binding_headerInclude, submitButton,
          inputText);
    }
    // Only ids looked up directly in this method are named here; for example a missing input_text
    // yields a message ending in id/input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
