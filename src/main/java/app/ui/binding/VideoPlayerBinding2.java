/*
 * Binds the video_player2 layout, a CoordinatorLayout with an AppBarLayout, a RecyclerView, a
 * cover image, a divider and a PLVideoView. inflate inflates and delegates to bind, which resolves
 * the five children in order and returns the binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvelix.tm.R;
import com.pili.pldroid.player.widget.PLVideoView;

public final class VideoPlayerBinding2 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Comes from ID recyclerList, and divider from videoDivider; the other fields match their IDs.
   */
  public final RecyclerView list;

  public final ImageView coverImage;

  /**
   * Kept as plain View, so any view class under videoDivider satisfies the assignment.
   */
  public final View divider;

  public final PLVideoView videoView;

  private VideoPlayerBinding2(CoordinatorLayout rootView, AppBarLayout appBar, RecyclerView list,
      ImageView coverImage, View divider, PLVideoView videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
    this.coverImage = coverImage;
    this.divider = divider;
    this.videoView = videoView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerBinding2 bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is appBar, recyclerList, coverImage, videoDivider, videoView; e.g. if only videoView
    // is missing, the four earlier lookups succeed and videoView is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.videoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.videoView;
      PLVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, otherwise ClassCastException is thrown.
      return new VideoPlayerBinding2((CoordinatorLayout) rootView, appBar, list, coverImage,
          divider, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
