/*
 * Holds references to a layout made of a LinearLayout root with a title, a frame, an icon, a
 * subtitle and a TopicGroupView. Only bind is provided, so the caller must pass a view that was
 * inflated elsewhere. bind checks the five children in a fixed order and stops at the first
 * missing one. The root must be a LinearLayout, or the final cast fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.topic.TopicGroupView;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TopicGroupView topicGroup;

  private TopicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull TopicGroupView topicGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frame = frame;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.topicGroup = topicGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it. For example, if the title and frame
    // are found but the icon is missing, id holds the icon ID at the break.
    int id;
    missingId: {
      id = 2131362860;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362901;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131363298;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363299;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363319;
      TopicGroupView topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      // Argument order matters: titleText and subtitleText are both TextViews, so exchanging them
      // would compile but bind each field to the other view.
      return new TopicItemBinding((LinearLayout) rootView, titleText, frame, icon, subtitleText,
          topicGroup);
    }
    // Reached only after a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
