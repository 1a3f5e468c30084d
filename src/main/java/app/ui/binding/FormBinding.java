/*
 * Wraps an already inflated form view and exposes its twenty-four required children as typed final
 * fields. These are an avatar, a name, four icons, an options layout, nine check boxes, a radio
 * group, a footer layout, five labels and a submit button. Only bind is declared, so the caller
 * inflates the view and passes it in. bind looks the children up one by one and casts the root to
 * ConstraintLayout. It fails with a NullPointerException naming the first child ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundedImageView comes from the rounded image library. The child under R.id.avatar must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * option1 to option9 are looked up in numeric order. When several are absent, the error names
   * the lowest-numbered one.
   */
  @NonNull
  public final CheckBox option1;

  @NonNull
  public final CheckBox option2;

  @NonNull
  public final CheckBox option3;

  @NonNull
  public final CheckBox option4;

  @NonNull
  public final CheckBox option5;

  @NonNull
  public final CheckBox option6;

  @NonNull
  public final CheckBox option7;

  @NonNull
  public final CheckBox option8;

  @NonNull
  public final CheckBox option9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /**
   * This is bound from R.id.confirm, not from an ID that matches the field name. Renaming that ID
   * in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final AppCommonButton2 submitButton;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind, so each
   * positional argument lines up with its field.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView nameView, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull LinearLayout optionsLayout, @NonNull CheckBox option1, @NonNull CheckBox option2,
      @NonNull CheckBox option3, @NonNull CheckBox option4, @NonNull CheckBox option5,
      @NonNull CheckBox option6, @NonNull CheckBox option7, @NonNull CheckBox option8,
      @NonNull CheckBox option9, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout footerLayout, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull AppCommonButton2 submitButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.optionsLayout = optionsLayout;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.radioGroup = radioGroup;
    this.footerLayout = footerLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in field order and checks each result before starting the next lookup.
   * Only one missing ID is reported, even if several children are absent.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block skips the constructor call. id keeps the value set just
    // before the lookup that failed.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the cast to RoundedImageView happens at this assignment.
      // A child with this ID but another type throws ClassCastException instead of the
      // missing-view error.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.option_1;
      CheckBox option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      CheckBox option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      CheckBox option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      CheckBox option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option_5;
      CheckBox option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option_6;
      CheckBox option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option_7;
      CheckBox option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.option_8;
      CheckBox option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      id = R.id.option_9;
      CheckBox option9 = ViewBindings.findChildViewById(rootView, id);
      if (option9 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The radio group is required like every other child. No child here is optional, so every
      // field of a returned binding is non-null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCommonButton2 submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout sits inside the constructor call. A wrong root
      // type therefore only shows up after all twenty-four children were found.
      return new FormBinding((ConstraintLayout) rootView, avatar, nameView, iconOne, iconTwo,
          iconThree, iconFour, optionsLayout, option1, option2, option3, option4, option5, option6,
          option7, option8, option9, radioGroup, footerLayout, label1, label2, label3, label4,
          label5, submitButton);
    }
    // This is reached only through a break. For example, if option_1 and option_2 were found but
    // option_3 was not, id holds R.id.option_3 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
