/*
 * Binds the profile-edit activity layout, whose LinearLayout root holds five ImageViews, an
 * included header, an EditText, five FrameLayouts and a footer TextView. Both inflate overloads
 * hand their root to bind. bind resolves 13 ids in order, wraps the include in a
 * FrameImageTextBinding, and builds the holder only when every lookup succeeds. Several fields are
 * filled from ids whose names differ from the field names, so a layout change must be matched by
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id profile_avatar.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Nested binding built from the include with id header_include.
   */
  @NonNull
  public final FrameImageTextBinding toolbarInclude;

  /**
   * Filled from the EditText with id input_text.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * frameOne to frameFive come from ids frame_one to frame_five and must be FrameLayouts or
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final TextView footerText;

  /**
   * Argument order in bind must match this list; the five ImageViews and five FrameLayouts share
   * types, so a swap compiles and binds the wrong views.
   */
  private ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView coverImage, @NonNull ImageView photoImage, @NonNull ImageView badgeImage,
      @NonNull ImageView thumbnailImage, @NonNull FrameImageTextBinding toolbarInclude,
      @NonNull EditText searchInput, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.photoImage = photoImage;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.toolbarInclude = toolbarInclude;
    this.searchInput = searchInput;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The first of 13 lookups; a missing id stops the sequence, so later ids go unchecked.
      id = R.id.profile_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.header_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs before input_text and the frames are checked, so any exception from the nested bind
      // surfaces before their missing-id errors.
      FrameImageTextBinding binding_toolbarInclude = FrameImageTextBinding.bind(toolbarInclude);

      id = R.id.input_text;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.frame_four;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = R.id.frame_five;
      FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ProfileEditBinding((LinearLayout) rootView, avatarImage, coverImage, photoImage,
          badgeImage, thumbnailImage, binding_toolbarInclude, searchInput, frameOne, frameTwo,
          frameThree, frameFour, frameFive, footerText);
    }
    // With every view before frame_three present and frame_three absent, id is R.id.frame_three
    // and the message names it; frame_four, frame_five and footer_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
