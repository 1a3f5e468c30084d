/*
 * Binds the feed video item layout: a ConstraintLayout root and thirty-seven required descendants,
 * stored as public final fields. Both inflate forms end in bind, which can also wrap a tree
 * inflated elsewhere. bind looks up each id in the same order as the constructor's parameters and
 * stops at the first one that is missing, throwing NullPointerException with that resource name. A
 * binding is therefore either complete or never created, and many fields share a type, so
 * correctness depends on the layout's ids rather than on type checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.PortraitView;

/** Feed video item binding. */
public final class FeedVideoItemBinding implements androidx.viewbinding.ViewBinding {
  /** 根部屬性 */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group helper; bind requires it to be present just like the visible
   * children.
   */
  @androidx.annotation.NonNull
  public final Group group;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup. The same holds for
   * shadowView, overlayView, bottomDivider, topDivider and touchArea.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ConstraintLayout infoLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout bottomLayout;

  @androidx.annotation.NonNull
  public final View shadowView;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ConstraintLayout userLayout;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final View overlayView;

  @androidx.annotation.NonNull
  public final ConstraintLayout playLayout;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final FrameLayout playerContainer;

  @androidx.annotation.NonNull
  public final ConstraintLayout controlLayout;

  @androidx.annotation.NonNull
  public final FrameLayout surfaceContainer;

  @androidx.annotation.NonNull
  public final TextView likeCountText;

  @androidx.annotation.NonNull
  public final TextView commentCountText;

  @androidx.annotation.NonNull
  public final TextView shareCountText;

  /**
   * PortraitView is the declared type; the lookup casts to it on assignment, so a view of another
   * class under this id fails in bind instead of being stored.
   */
  @androidx.annotation.NonNull
  public final PortraitView authorAvatar;

  @androidx.annotation.NonNull
  public final ImageView followIcon;

  @androidx.annotation.NonNull
  public final ConstraintLayout authorLayout;

  /**
   * A Lottie LottieAnimationView; bind only finds and stores it, and no animation is configured
   * here.
   */
  @androidx.annotation.NonNull
  public final LottieAnimationView likeAnimation;

  @androidx.annotation.NonNull
  public final TextView descriptionText;

  /**
   * videoTexture and coverTexture are both TextureView, so if the layout swapped their ids, bind
   * would still succeed with the fields exchanged.
   */
  @androidx.annotation.NonNull
  public final TextureView videoTexture;

  @androidx.annotation.NonNull
  public final PortraitView musicAvatar;

  @androidx.annotation.NonNull
  public final TextureView coverTexture;

  @androidx.annotation.NonNull
  public final FrameLayout musicContainer;

  @androidx.annotation.NonNull
  public final ImageView musicIcon;

  @androidx.annotation.NonNull
  public final ImageView shareIcon;

  @androidx.annotation.NonNull
  public final TextView musicNameText;

  @androidx.annotation.NonNull
  public final TextView tagText;

  @androidx.annotation.NonNull
  public final View bottomDivider;

  @androidx.annotation.NonNull
  public final View topDivider;

  @androidx.annotation.NonNull
  public final View touchArea;

  /**
   * Takes the root first, then the children in exactly the order bind finds them. Many parameters
   * share a type, so reordering the arguments in bind would still compile and would silently store
   * views in the wrong fields.
   */
  private FeedVideoItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull Group group,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull FrameLayout frameContainer, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull ConstraintLayout infoLayout,
      @androidx.annotation.NonNull ConstraintLayout bottomLayout, @androidx.annotation.NonNull View shadowView,
      @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull ConstraintLayout userLayout, @androidx.annotation.NonNull ImageView avatarImage,
      @androidx.annotation.NonNull TextView nameText, @androidx.annotation.NonNull ImageView coverImage,
      @androidx.annotation.NonNull View overlayView,
      @androidx.annotation.NonNull ConstraintLayout playLayout, @androidx.annotation.NonNull TextView timeText,
      @androidx.annotation.NonNull FrameLayout playerContainer,
      @androidx.annotation.NonNull ConstraintLayout controlLayout,
      @androidx.annotation.NonNull FrameLayout surfaceContainer,
      @androidx.annotation.NonNull TextView likeCountText,
      @androidx.annotation.NonNull TextView commentCountText, @androidx.annotation.NonNull TextView shareCountText,
      @androidx.annotation.NonNull PortraitView authorAvatar,
      @androidx.annotation.NonNull ImageView followIcon, @androidx.annotation.NonNull ConstraintLayout authorLayout,
      @androidx.annotation.NonNull LottieAnimationView likeAnimation,
      @androidx.annotation.NonNull TextView descriptionText,
      @androidx.annotation.NonNull TextureView videoTexture, @androidx.annotation.NonNull PortraitView musicAvatar,
      @androidx.annotation.NonNull TextureView coverTexture,
      @androidx.annotation.NonNull FrameLayout musicContainer, @androidx.annotation.NonNull ImageView musicIcon,
      @androidx.annotation.NonNull ImageView shareIcon,
      @androidx.annotation.NonNull TextView musicNameText, @androidx.annotation.NonNull TextView tagText,
      @androidx.annotation.NonNull View bottomDivider,
      @androidx.annotation.NonNull View topDivider, @androidx.annotation.NonNull View touchArea) {
    this.rootLayout = rootLayout;
    this.group = group;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.userLayout = userLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.overlayView = overlayView;
    this.playLayout = playLayout;
    this.timeText = timeText;
    this.playerContainer = playerContainer;
    this.controlLayout = controlLayout;
    this.surfaceContainer = surfaceContainer;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.authorAvatar = authorAvatar;
    this.followIcon = followIcon;
    this.authorLayout = authorLayout;
    this.likeAnimation = likeAnimation;
    this.descriptionText = descriptionText;
    this.videoTexture = videoTexture;
    this.musicAvatar = musicAvatar;
    this.coverTexture = coverTexture;
    this.musicContainer = musicContainer;
    this.musicIcon = musicIcon;
    this.shareIcon = shareIcon;
    this.musicNameText = musicNameText;
    this.tagText = tagText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.touchArea = touchArea;
  }

  // The inflated ConstraintLayout.

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, cast to ConstraintLayout.
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FeedVideoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FeedVideoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false, so the inflater returns
    // the new root itself, and that root is what bind receives.
    View root = inflater.inflate(R.layout.feed_video_item, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure leaves the new root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout with all thirty-seven ids somewhere below
   * it. Each lookup searches the root's descendants separately.
   */
  @androidx.annotation.NonNull
  public static FeedVideoItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    // Any failed check jumps past the return to the error lines after the block. Only a full pass
    // through all checks reaches the constructor, and views already found are dropped with their
    // locals.
    missingId: {
      // The first null stops all later lookups, so with both group and divider missing, only group
      // is reported.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Plain View lookups like this one check only presence, not class.
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.play_layout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The three count TextViews share a type and differ only by id, so the layout's id
      // assignment decides which field gets which view.
      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.share_count_text;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      // The generic result is cast to PortraitView on assignment, so a view of another class under
      // this id throws ClassCastException before the null check; a null passes the cast and
      // reaches the check.
      id = R.id.author_avatar;
      PortraitView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.author_layout;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.like_animation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.video_texture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      id = R.id.music_avatar;
      PortraitView musicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (musicAvatar == null) {
        break missingId;
      }

      id = R.id.cover_texture;
      TextureView coverTexture = ViewBindings.findChildViewById(rootView, id);
      if (coverTexture == null) {
        break missingId;
      }

      id = R.id.music_container;
      FrameLayout musicContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.music_name_text;
      TextView musicNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.touch_area;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // Each argument matches the constructor parameter in the same position. The root cast runs
      // only here, after all lookups, so a wrong root class surfaces as ClassCastException rather
      // than as a missing id.
      return new FeedVideoItemBinding((ConstraintLayout) rootView, group, contentLayout, frameContainer,
          divider, infoLayout, bottomLayout, shadowView, titleText, userLayout, avatarImage,
          nameText, coverImage, overlayView, playLayout, timeText, playerContainer, controlLayout,
          surfaceContainer, likeCountText, commentCountText, shareCountText, authorAvatar,
          followIcon, authorLayout, likeAnimation, descriptionText, videoTexture, musicAvatar,
          coverTexture, musicContainer, musicIcon, shareIcon, musicNameText, tagText, bottomDivider,
          topDivider, touchArea);
    }
    // id holds the last value assigned before the break, for example R.id.touch_area when only the
    // final lookup fails, and getResourceName turns it into its qualified package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing null was dereferenced,
    // so code catching by type sees an NPE carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
