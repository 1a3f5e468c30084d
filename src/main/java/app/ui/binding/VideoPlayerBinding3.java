/*
 * Binds the video player layout, a ConstraintLayout root with one StandardGSYVideoPlayer child
 * under video_player. The only inflate takes a parent and an attach flag, then calls bind. bind
 * returns the binding, or throws NullPointerException naming the id if the player is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player binding.
 */
public final class VideoPlayerBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  public final StandardGSYVideoPlayer videoPlayer;

  private VideoPlayerBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.videoPlayer = videoPlayer;
  }

  // The inflated ConstraintLayout.

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding3 bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerBinding3((ConstraintLayout) rootView, videoPlayer);
    }
    // With only one lookup, id here is always the video_player id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
