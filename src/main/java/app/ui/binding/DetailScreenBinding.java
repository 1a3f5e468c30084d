/*
 * Wraps a scrolling detail screen whose ScrollView root holds four ConstraintLayout cards, images,
 * labels, a RecyclerView and a ProgressArcView, and exposes each as a final field. inflate builds
 * the layout and delegates to bind. bind resolves 22 children by id in a fixed order and stops at
 * the first one missing, so a broken layout reports a single id per run. The root is exposed
 * twice, through getRoot() and through the scrollView field, because bind takes that field from
 * the root instead of searching for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.ProgressArcView;

/**
 * Instances come only from bind, since the constructor is private; the references it holds are
 * fixed once built.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView titleOne;

  /**
   * Typed as plain View, so any widget carrying id divider is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView labelOne;

  /**
   * Filled from the view with id rounded_avatar; a plain ImageView under that id would fail the
   * assignment with ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Comes from id recycler_view; other bindings look up the same id, but each search covers only
   * the descendants of its own root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ProgressArcView progressArc;

  /**
   * Same object as rootView: bind casts the root rather than calling findChildViewById, which
   * searches only below the root and would never return the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  /**
   * Typed as plain View, like divider, so its widget class is not checked.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Parameter order must match the argument list in bind; many neighbours share a type, so
   * swapping two TextViews or ImageViews still compiles and binds the wrong view to a field.
   */
  private DetailScreenBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout cardOne,
      @NonNull ConstraintLayout cardTwo, @NonNull ConstraintLayout cardThree,
      @NonNull ConstraintLayout cardFour, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull TextView titleOne,
      @NonNull View divider, @NonNull TextView titleTwo, @NonNull ImageView imageFive,
      @NonNull TextView labelOne, @NonNull RoundedImageView avatarImage,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelFour, @NonNull ProgressArcView progressArc,
      @NonNull ScrollView scrollView, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.titleOne = titleOne;
    this.divider = divider;
    this.titleTwo = titleTwo;
    this.imageFive = imageFive;
    this.labelOne = labelOne;
    this.avatarImage = avatarImage;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.recyclerView = recyclerView;
    this.labelFour = labelFour;
    this.progressArc = progressArc;
    this.scrollView = scrollView;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately below, and
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_shared_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById walks the root's children in order and returns the first descendant with the
   * id, so when an id appears twice the earlier subtree wins.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.card_one;
      // The result is cast to the declared type at assignment: a view of another class under
      // card_one throws ClassCastException here rather than reaching the missing-id report.
      ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_four;
      ConstraintLayout cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.rounded_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressArcView progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      // Taken from the root before label_five is checked, so a root that is not a ScrollView
      // throws ClassCastException here even if the remaining ids would be missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // rootView and scrollView both receive the same cast root.
      return new DetailScreenBinding((ScrollView) rootView, cardOne, cardTwo, cardThree, cardFour,
          imageOne, imageTwo, imageThree, imageFour, titleOne, divider, titleTwo, imageFive, labelOne,
          avatarImage, labelTwo, labelThree, recyclerView, labelFour, progressArc, scrollView,
          labelFive, labelSix, footerDivider);
    }
    // Only the first failing id reaches here; with every card and image present but title_one
    // absent, the message names title_one and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
