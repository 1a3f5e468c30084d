/*
 * Binds the video list layout: a FrameLayout root with title, subtitle and status TextViews, a
 * back ImageView, a RecyclerView, a LinearLayout and a PLVideoView. Either inflate form ends in
 * bind. bind checks the seven ids in a fixed order and returns a complete binding or throws
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * Video view binding.
 */
public final class VideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The player's view class comes from an external library; the lookup casts to it on assignment,
   * so a different class under video_view throws ClassCastException in bind.
   */
  @NonNull
  public final PLVideoView videoView;

  /**
   * Parameters follow bind's lookup order. titleText, subtitleText and statusText are all
   * TextView, so out-of-order arguments would compile and store the wrong views.
   */
  private VideoListBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView backImage,
      @NonNull RecyclerView listView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView statusText, @NonNull PLVideoView videoView
  ) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backImage = backImage;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.statusText = statusText;
    this.videoView = videoView;
  }

  // The inflated FrameLayout.

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
  ) {
    View root = inflater.inflate(R.layout.video_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // bind then runs on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Checked last. Reaching the constructor needs all seven lookups to be non-null, and the
      // root cast there throws ClassCastException if the root is not a FrameLayout.
      id = R.id.video_view;
      PLVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoListBinding((FrameLayout) rootView, titleText, subtitleText, backImage,
          listView, emptyLayout, statusText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
