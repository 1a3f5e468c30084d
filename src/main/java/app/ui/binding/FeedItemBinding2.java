/*
 * Resolves nine child views of a LinearLayout-rooted feed item into public final fields: an audio
 * view, two flow layouts, text views and frames. inflate inflates without attaching, optionally
 * adds the view to the parent and then hands it to bind. bind checks each id in a fixed order and
 * throws on the first absent view, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.view.audio.FeedAudioView;

public final class FeedItemBinding2 implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it with its LinearLayout type.
   */
  private final LinearLayout rootView;

  public final FeedAudioView audioView;

  public final FlowLayout tagLayout;

  public final FrameLayout tagFrame;

  public final FlowLayout imageFlow;

  public final TextView titleText;

  public final LinearLayout footerRow;

  public final TextView footerText;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  private FeedItemBinding2(LinearLayout rootView, FeedAudioView audioView, FlowLayout tagLayout,
      FrameLayout tagFrame, FlowLayout imageFlow, TextView titleText, LinearLayout footerRow,
      TextView footerText, FrameLayout leftFrame, FrameLayout rightFrame) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.tagLayout = tagLayout;
    this.tagFrame = tagFrame;
    this.imageFlow = imageFlow;
    this.titleText = titleText;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  public static FeedItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(2131558867, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FeedItemBinding2 bind(View rootView) {
    int id;
    // The labelled block is a single exit for all nine failures: a break skips the constructor
    // call and falls through to the message code below, with id still set to the view that was not
    // found.
    missingId: {
      id = 2131362668;
      FeedAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }
      id = 2131362680;
      FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      id = 2131362804;
      FrameLayout tagFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagFrame == null) {
        break missingId;
      }
      id = 2131362948;
      FlowLayout imageFlow = ViewBindings.findChildViewById(rootView, id);
      if (imageFlow == null) {
        break missingId;
      }
      id = 2131362949;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131362952;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }
      id = 2131362953;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = 2131363071;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }
      id = 2131363072;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after every lookup succeeded, so a root of the wrong
      // type passes all checks and then throws ClassCastException here.
      return new FeedItemBinding2((LinearLayout) rootView, audioView, tagLayout, tagFrame, imageFlow, titleText, footerRow, footerText, leftFrame, rightFrame);
    }
    // getResourceName maps the int back to its resource name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
