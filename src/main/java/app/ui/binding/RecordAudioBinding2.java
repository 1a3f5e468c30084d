/*
 * Gives typed access to three images, two text views and a RecordAudioView that sit inside a
 * container supplied by the caller. inflate adds the layout's views into that container and then
 * binds the container itself, so getRoot returns the parent rather than a view created by
 * inflation. bind accepts any View as its root and never casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.RecordAudioView;

public final class RecordAudioBinding2 implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a fixed layout
   * class.
   */
  private final View rootView;

  public final ImageView coverImage;

  public final ImageView playImage;

  public final ImageView micImage;

  public final TextView timeText;

  public final RecordAudioView recordView;

  public final TextView hintText;

  private RecordAudioBinding2(View rootView, ImageView coverImage, ImageView playImage,
      ImageView micImage, TextView timeText, RecordAudioView recordView, TextView hintText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.micImage = micImage;
    this.timeText = timeText;
    this.recordView = recordView;
    this.hintText = hintText;
  }

  // The layout is inflated directly into the parent, which then serves as the root.
  public static RecordAudioBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before inflating, with the message "parent", because bind needs
    // the parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent and returns parent, so its
    // return value is not needed.
    inflater.inflate(2131558854, parent);
    return bind(parent);
  }

  public static RecordAudioBinding2 bind(View rootView) {
    // Lookups search everything under rootView, so when it is a shared parent, the first view
    // found with each id is used wherever it came from.
    int id;
    missingId: {
      id = 2131362510;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362992;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }
      id = 2131363193;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }
      id = 2131363256;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = 2131363712;
      RecordAudioView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }
      id = 2131364110;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      return new RecordAudioBinding2(rootView, coverImage, playImage, micImage, timeText, recordView, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
