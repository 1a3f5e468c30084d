/*
 * Binds a layout whose root is a ScrollView to typed fields for two constraint layouts, images, a
 * rounded avatar, text views, dividers, a RecyclerView and a progress arc view. Only the
 * three-argument inflate is offered, and it ends in bind, which can also be called on an existing
 * view. bind resolves the children by ID in order and either returns a complete instance or throws
 * with the name of the first missing ID. The root is exposed twice, as the value of getRoot and as
 * the scrollView field, and both refer to one object.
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
import com.renvelix.tm.view.ProgressArcView;

public final class ProgressArcScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same rootView object here and in scrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * A RecyclerView child. This binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView fifthText;

  /**
   * Custom view type, looked up under ID 2131363145.
   */
  @NonNull
  public final ProgressArcView progressArcView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView sixthText;

  /**
   * Not a child lookup: bind assigns the root itself, cast to ScrollView, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final View bottomDivider;

  /**
   * Private; instances come only from bind, which must pass arguments in exactly this order. Many
   * neighbouring parameters share the TextView or ImageView type, so a swap would still compile.
   */
  private ProgressArcScrollBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstText,
      @NonNull View divider, @NonNull TextView secondText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull RecyclerView recyclerView, @NonNull TextView fifthText,
      @NonNull ProgressArcView progressArcView, @NonNull ImageView thirdImage,
      @NonNull TextView sixthText, @NonNull ScrollView scrollView, @NonNull TextView seventhText,
      @NonNull TextView eighthText, @NonNull View bottomDivider) {
     this.root = rootView;
     this.contentLayout = contentLayout;
     this.headerLayout = headerLayout;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.firstText = firstText;
     this.divider = divider;
     this.secondText = secondText;
     this.avatarImage = avatarImage;
     this.thirdText = thirdText;
     this.fourthText = fourthText;
     this.recyclerView = recyclerView;
     this.fifthText = fifthText;
     this.progressArcView = progressArcView;
     this.thirdImage = thirdImage;
     this.sixthText = sixthText;
     this.scrollView = scrollView;
     this.seventhText = seventhText;
     this.eighthText = eighthText;
     this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
     return root;
  }

  /**
   * The only inflate overload, so callers must pass a parent argument, which may be null when
   * attachToParent is false.
   */
  @NonNull
  public static ProgressArcScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the ScrollView root itself; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(2131558662, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressArcScrollBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported below.
    int id;
    // A break from any lookup jumps past the return to the error path, and id still holds the ID
    // of the failed lookup. For example, if 2131362889 is absent, the message names that resource.
    missingId: {
      id = 2131362052;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362057;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362469;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362476;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362651;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362677;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362775;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362889;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363002;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363003;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363018;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363063;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363145;
      // The generic lookup result is cast to ProgressArcView here, so a different view type under
      // this ID throws ClassCastException instead of the missing-view error.
      ProgressArcView progressArcView = ViewBindings.findChildViewById(rootView, id);
      if (progressArcView == null) {
        break missingId;
      }

      id = 2131363187;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131363188;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // No null check is needed because rootView is a non-null parameter. The cast throws
      // ClassCastException, before the remaining lookups run, if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131363285;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131363289;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131364163;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root was already cast on the scrollView line, so by this point this cast cannot fail.
      return new ProgressArcScrollBinding((ScrollView) rootView, contentLayout, headerLayout,
          firstImage, secondImage, firstText, divider, secondText, avatarImage, thirdText,
          fourthText, recyclerView, fifthText, progressArcView, thirdImage, sixthText, scrollView,
          seventhText, eighthText, bottomDivider);
    }
    // Builds the message from the resource name of the ID held in id. The NullPointerException
    // reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
