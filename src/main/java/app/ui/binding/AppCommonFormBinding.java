/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout: a submit button,
 * two text inputs, several images, two option layouts, an included title bar, dividers and labels.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or call bind directly on a view that is already inflated. bind resolves every child by
 * resource ID and then either returns a fully populated instance or throws. As a result, every
 * public field of a returned instance is non-null, and no field changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.AppCommonButton2;

public final class AppCommonFormBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same view object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCommonButton2 submitButton;

  /**
   * Filled from the constructor parameter nameInput, which bind finds under ID 2131362192.
   */
  @NonNull
  public final EditText codeInput;

  /**
   * Filled from the constructor parameter phoneInput, which bind finds under ID 2131362193.
   */
  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Filled from the constructor parameter thirdImage, the ImageView that bind finds under ID
   * 2131362479.
   */
  @NonNull
  public final ImageView refreshButton;

  /**
   * Filled from the constructor parameter topLayout, ID 2131362525. femaleOption below comes from
   * bottomLayout, ID 2131362526.
   */
  @NonNull
  public final ConstraintLayout maleOption;

  @NonNull
  public final ConstraintLayout femaleOption;

  /**
   * A nested binding rather than a view. bind builds it by passing the child with ID 2131362548 to
   * FrameImageTextBinding.bind.
   */
  @NonNull
  public final FrameImageTextBinding titleBar;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Filled from firstLabel. Further down, femaleText comes from thirdLabel and maleText from
   * fourthLabel, so field names and constructor parameter names differ.
   */
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * Private, so bind is the only way to create an instance. Arguments are assigned by position,
   * several of them to fields with other names, so the argument order in bind must match this
   * parameter list exactly.
   */
  private AppCommonFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCommonButton2 submitButton, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameImageTextBinding panelBinding, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel) {
     this.root = rootView;
     this.submitButton = submitButton;
     this.codeInput = nameInput;
     this.nicknameInput = phoneInput;
     this.avatarImage = avatarImage;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.refreshButton = thirdImage;
     this.maleOption = topLayout;
     this.femaleOption = bottomLayout;
     this.titleBar = panelBinding;
     this.firstDivider = firstDivider;
     this.secondDivider = secondDivider;
     this.birthdayText = firstLabel;
     this.secondLabel = secondLabel;
     this.femaleText = thirdLabel;
     this.maleText = fourthLabel;
     this.fifthLabel = fifthLabel;
     this.sixthLabel = sixthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static AppCommonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets a non-null parent still supply layout params
    // during inflation, while the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(2131558514, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a child is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AppCommonFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported below.
    int id;
    // Each break skips the return and falls to the error path, with id still holding the ID just
    // tried. For example, if the button is found but 2131362192 is absent, the message names
    // resource 2131362192.
    missingId: {
      id = 2131361979;
      AppCommonButton2 submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362192;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362193;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362438;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362453;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362477;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362479;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362525;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362526;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362548;
      // The included layout's root is fetched as a plain View first, because it is wrapped into
      // its own binding on the next step.
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      FrameImageTextBinding binding_panelBinding = FrameImageTextBinding.bind(panelBinding);

      id = 2131362683;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131363067;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131363994;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363995;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131364029;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131364048;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131364049;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131364053;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That check is
      // reached only after all nineteen children have been found.
      return new AppCommonFormBinding((ConstraintLayout) rootView, submitButton, nameInput,
          phoneInput, avatarImage, firstImage, secondImage, thirdImage, topLayout, bottomLayout,
          binding_panelBinding, firstDivider, secondDivider, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel);
    }
    // getResourceName turns the numeric ID into the package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
