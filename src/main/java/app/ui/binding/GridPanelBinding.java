/*
 * Binds a layout whose root is a LinearLayout holding fifteen image views, five AppCommonButton2
 * buttons, a CardView and an included bar wrapped in ItemIconTextBinding. inflate inflates the
 * layout detached, optionally attaches it, and passes the root to bind; bind can also be called
 * directly on a root that is already inflated. bind fetches twenty-two children in a fixed order,
 * stops at the first absent one and throws naming it. Otherwise it hands all of them to the
 * private constructor, so each View field of a built instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class GridPanelBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * The button fields are declared out of order relative to their names; which layout id each one
   * gets is set only by which lookup in bind feeds which constructor parameter.
   */
  public final AppCommonButton2 fifthButton;

  public final AppCommonButton2 fourthButton;

  public final AppCommonButton2 primaryButton;

  public final ImageView imageEight;

  public final ImageView imageEleven;

  public final ImageView imageFifteen;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageFourteen;

  public final CardView cardView;

  public final AppCommonButton2 thirdButton;

  public final ImageView imageNine;

  public final ImageView imageOne;

  public final ImageView imageSeven;

  public final ImageView imageSix;

  public final AppCommonButton2 secondaryButton;

  /**
   * A nested binding over the included bar, built in bind after the bar's root view is found; the
   * bar's own children are reached through it.
   */
  public final ItemIconTextBinding commonBar;

  public final ImageView imageTen;

  public final ImageView imageThirteen;

  public final ImageView imageThree;

  public final ImageView imageTwelve;

  public final ImageView imageTwo;

  /**
   * Twenty-three parameters in lookup order, fifteen of them ImageView and five AppCommonButton2,
   * so a swapped pair compiles and binds the wrong view without any error.
   */
  private GridPanelBinding(LinearLayout rootLayout, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ImageView imageSeven, ImageView imageEight, ImageView imageNine, ImageView imageTen,
      ImageView imageEleven, ImageView imageTwelve, ImageView imageThirteen,
      ImageView imageFourteen, ImageView imageFifteen, ItemIconTextBinding commonBar,
      AppCommonButton2 primaryButton, AppCommonButton2 secondaryButton, CardView cardView,
      AppCommonButton2 thirdButton, AppCommonButton2 fourthButton, AppCommonButton2 fifthButton) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.commonBar = commonBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach; the caller adds getRoot() to a container later if
   * needed.
   */
  public static GridPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GridPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the explicit addView below keeps both
    // paths returning a root that bind searches the same way, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridPanelBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup so that after a break it still names the failing child;
    // for example, if imageOne through imageFifteen are all found but the bar is not, id holds the
    // bar's value when the block exits.
    missingId: {
      id = 2131362386;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362387;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362388;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362389;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362390;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131362391;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131362392;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = 2131362393;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = 2131362395;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = 2131362396;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = 2131362397;
      ImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = 2131362398;
      ImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = 2131362399;
      ImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      id = 2131362400;
      ImageView imageFifteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFifteen == null) {
        break missingId;
      }

      id = 2131362528;
      View commonBar = ViewBindings.findChildViewById(rootView, id);
      if (commonBar == null) {
        break missingId;
      }
      // The bar is bound only after its view is confirmed non-null, so ItemIconTextBinding.bind is
      // never handed null from here.
      ItemIconTextBinding commonBarBinding = ItemIconTextBinding.bind(commonBar);

      id = 2131362658;
      AppCommonButton2 primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362880;
      AppCommonButton2 secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362881;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362888;
      AppCommonButton2 thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362909;
      AppCommonButton2 fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131363362;
      AppCommonButton2 fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new GridPanelBinding((LinearLayout) rootView, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven, imageTwelve, imageThirteen, imageFourteen, imageFifteen, commonBarBinding, primaryButton, secondaryButton, cardView, thirdButton, fourthButton, fifthButton);
    }
    // Reached only through a break; the numeric id becomes a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
