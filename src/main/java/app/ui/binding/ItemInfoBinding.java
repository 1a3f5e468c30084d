/*
 * Binds an already-inflated ConstraintLayout holding two images, three row containers and six text
 * views, and returns one object with a typed field for each. bind is the only factory. It runs
 * eleven lookups in a fixed order, stops at the first that returns null and reports that view's
 * resource name in a NullPointerException. A successful call passes all eleven views and the cast
 * root to the private constructor, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type rather
   * than plain View.
   */
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  private ItemInfoBinding(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView titleText,
      TextView subtitleText, TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView valueFour) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  /**
   * The argument should be the inflated root of the matching layout; any view containing every id
   * passes the lookups, but the final cast still requires it to be a ConstraintLayout.
   */
  public static ItemInfoBinding bind(View rootView) {
    int id;
    // Because id is reassigned just before each findChildViewById call, the failure path needs no
    // branch per view; e.g. if valueThree is absent, id holds its id when the break jumps to the
    // message code.
    missingId: {
      id = 2131362436;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }
      id = 2131362496;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }
      id = 2131362565;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = 2131362583;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = 2131362584;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      id = 2131363929;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131363988;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131364028;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }
      id = 2131364070;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      id = 2131364076;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }
      id = 2131364094;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }
      return new ItemInfoBinding((ConstraintLayout) rootView, leftImage, rightImage, firstRow, secondRow, thirdRow, titleText, subtitleText, valueOne, valueTwo, valueThree, valueFour);
    }
    // The name is resolved with the resources of the root view itself, which needs no Context
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
