/*
 * Binds the user_home layout, a ConstraintLayout root holding top and bottom containers, a
 * coordinator, a frame, avatar and cover images, a SexAgeView, three TopPersonView entries, a
 * divider, a list and four text views. inflate inflates and delegates to bind, which resolves all
 * sixteen children one after another into fields that stay fixed for the life of the binding.
 * Removing or renaming any of these IDs in the layout makes bind throw at runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.dialog.top.TopPersonView;
import com.renvelix.tm.view.user.SexAgeView;

public final class UserHomeBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so any other root type fails there.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomContainer;

  public final CoordinatorLayout coordinator;

  public final RoundedImageView avatar;

  public final RoundedImageView cover;

  /**
   * Typed as plain View, so the layout may use any view class under ID divider without breaking
   * the assignment.
   */
  public final View divider;

  public final FrameLayout frame;

  public final RecyclerView list;

  public final SexAgeView sexAge;

  public final ConstraintLayout topContainer;

  /**
   * The three TopPersonView fields come from IDs topPersonFirst, topPersonSecond and
   * topPersonThird; each must be a TopPersonView or the assignment throws ClassCastException.
   */
  public final TopPersonView topPersonFirst;

  public final TopPersonView topPersonSecond;

  public final TopPersonView topPersonThird;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  private UserHomeBinding(ConstraintLayout rootView, ConstraintLayout bottomContainer,
      CoordinatorLayout coordinator, RoundedImageView avatar, RoundedImageView cover,
      View divider, FrameLayout frame, RecyclerView list, SexAgeView sexAge,
      ConstraintLayout topContainer, TopPersonView topPersonFirst, TopPersonView topPersonSecond,
      TopPersonView topPersonThird, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.coordinator = coordinator;
    this.avatar = avatar;
    this.cover = cover;
    this.divider = divider;
    this.frame = frame;
    this.list = list;
    this.sexAge = sexAge;
    this.topContainer = topContainer;
    this.topPersonFirst = topPersonFirst;
    this.topPersonSecond = topPersonSecond;
    this.topPersonThird = topPersonThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserHomeBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run in the order below, which differs from the constructor's parameter order; e.g.
    // with cover and textFirst both absent, cover is reported since it is looked up earlier.
    missingId: {
      id = R.id.bottomContainer;
      // This ConstraintLayout is a nested container, separate from the root ConstraintLayout
      // returned by getRoot.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sexAge;
      SexAgeView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.topPersonFirst;
      TopPersonView topPersonFirst = ViewBindings.findChildViewById(rootView, id);
      if (topPersonFirst == null) {
        break missingId;
      }

      id = R.id.topPersonSecond;
      TopPersonView topPersonSecond = ViewBindings.findChildViewById(rootView, id);
      if (topPersonSecond == null) {
        break missingId;
      }

      id = R.id.topPersonThird;
      TopPersonView topPersonThird = ViewBindings.findChildViewById(rootView, id);
      if (topPersonThird == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Arguments map by position; two ConstraintLayout, two RoundedImageView and four TextView
      // parameters share types, so swapping any of them would still compile.
      return new UserHomeBinding((ConstraintLayout) rootView, bottomContainer, coordinator, avatar,
          cover, divider, frame, list, sexAge, topContainer, topPersonFirst, topPersonSecond,
          topPersonThird, textFirst, textSecond, textThird, textFourth);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing view without ambiguity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
