/*
 * Binds a settings layout whose LinearLayout root holds an included header and four SwitchView
 * toggles. Both inflate overloads delegate to bind. bind wraps the include in a
 * FrameImageTextBinding and then finds switches one to four in order. The holder is built only
 * when all five lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.renvelix.tm.R;

public final class SwitchSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the include with id header_include, not the raw view.
   */
  @NonNull
  public final FrameImageTextBinding headerInclude;

  /**
   * switchOne to switchFour come from ids switch_one to switch_four and share one type, so their
   * order in bind and the constructor decides which toggle each field holds.
   */
  @NonNull
  public final SwitchView switchOne;

  @NonNull
  public final SwitchView switchTwo;

  @NonNull
  public final SwitchView switchThree;

  @NonNull
  public final SwitchView switchFour;

  private SwitchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameImageTextBinding headerInclude, @NonNull SwitchView switchOne,
      @NonNull SwitchView switchTwo, @NonNull SwitchView switchThree,
      @NonNull SwitchView switchFour) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_shared_switch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Built before any switch is looked up, so any exception from the nested bind surfaces ahead
      // of a missing-switch error.
      FrameImageTextBinding binding_headerInclude = FrameImageTextBinding.bind(headerInclude);

      id = R.id.switch_one;
      SwitchView switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchView switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchView switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switch_four;
      SwitchView switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SwitchSettingsBinding((LinearLayout) rootView, binding_headerInclude, switchOne,
          switchTwo, switchThree, switchFour);
    }
    // With the header and switch_one present but switch_two absent, the message names switch_two;
    // switch_three and switch_four are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
