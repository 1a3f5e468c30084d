/*
 * Collects the seven required children of the comment input layout under its LinearLayout root.
 * One of them is an included layout, which is wrapped in its own FrameImageTextBinding. inflate
 * builds the tree and hands it to bind. bind checks the children in a fixed order and either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.audio.FeedAudioView;

/**
 * Comment input view binding.
 */
public final class CommentInputBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameImageTextBinding includedBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final FeedAudioView audioView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView sendText;

  private CommentInputBinding2(@NonNull LinearLayout rootLayout,
      @NonNull FrameImageTextBinding includedBar, @NonNull TextView countText,
      @NonNull ImageView emojiButton, @NonNull LinearLayout inputBar,
      @NonNull FeedAudioView audioView, @NonNull EditText commentInput, @NonNull TextView sendText
  ) {
    this.rootLayout = rootLayout;
    this.includedBar = includedBar;
    this.countText = countText;
    this.emojiButton = emojiButton;
    this.inputBar = inputBar;
    this.audioView = audioView;
    this.commentInput = commentInput;
    this.sendText = sendText;
  }

  // The inflated LinearLayout.

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommentInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // With attachToRoot false the parent only supplies layout params. Attachment happens below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding2 bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.included_bar;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested binding created next.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it runs even when a later
      // lookup in this method fails.
      FrameImageTextBinding bindingIncludedBar = FrameImageTextBinding.bind(includedBar);

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.input_bar;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.audio_view;
      FeedAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The root cast runs last, after every child lookup has returned non-null; a root that is
      // not a LinearLayout throws ClassCastException.
      return new CommentInputBinding2((LinearLayout) rootView, bindingIncludedBar, countText,
          emojiButton, inputBar, audioView, commentInput, sendText);
    }
    // id keeps the value from the step that broke out, for example the send_text id when only the
    // final lookup failed, so the message names that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
