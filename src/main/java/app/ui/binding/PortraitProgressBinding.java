/*
 * Binds a layout with a ConstraintLayout root to typed fields: five images, a frame, a badge
 * image, a portrait view, a horizontal progress view, a spacer and seven text views. inflate
 * creates the view tree, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up all seventeen children by ID in a fixed order and constructs the instance only when
 * every one is present. Otherwise it throws, naming the first ID it could not find. The resulting
 * fields are final and never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnono.base.view.HorzProgressView;
import com.renvelix.tm.view.PortraitView;

public final class PortraitProgressBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView fourthText;

  /**
   * Custom view type. Its lookup in bind fails with ClassCastException rather than the
   * missing-view error if ID 2131363126 belongs to a view of another type.
   */
  @NonNull
  public final PortraitView portraitView;

  @NonNull
  public final TextView fifthText;

  /**
   * Custom horizontal progress view, found under ID 2131363145.
   */
  @NonNull
  public final HorzProgressView progressView;

  @NonNull
  public final TextView sixthText;

  /**
   * A Space child. It is bound like the others, so the layout must keep it or bind will throw.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView seventhText;

  /**
   * Private; only bind calls it. The parameter order must match the argument order in bind,
   * because every parameter here is a view or view subtype and many share a type, so a swap would
   * still compile.
   */
  private PortraitProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull FrameLayout frameLayout, @NonNull TextView thirdText,
      @NonNull ImageView badgeImage, @NonNull TextView fourthText,
      @NonNull PortraitView portraitView, @NonNull TextView fifthText,
      @NonNull HorzProgressView progressView, @NonNull TextView sixthText,
      @NonNull Space spacer, @NonNull TextView seventhText) {
     this.root = rootView;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.thirdImage = thirdImage;
     this.fourthImage = fourthImage;
     this.fifthImage = fifthImage;
     this.firstText = firstText;
     this.secondText = secondText;
     this.frameLayout = frameLayout;
     this.thirdText = thirdText;
     this.badgeImage = badgeImage;
     this.fourthText = fourthText;
     this.portraitView = portraitView;
     this.fifthText = fifthText;
     this.progressView = progressView;
     this.sixthText = sixthText;
     this.spacer = spacer;
     this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return root;
  }

  @NonNull
  public static PortraitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. When a parent
    // is given, it is used only to build layout params.
    View root = inflater.inflate(2131558513, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported below.
    int id;
    // The shared id variable records the ID of the current lookup, so the error path below can
    // name whichever child was missing first. For example, a missing 2131362638 is reported even
    // if later children are also absent.
    missingId: {
      id = 2131362386;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362391;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362393;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362395;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362396;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362638;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362669;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362676;
      // findChildViewById is generic, so the result is cast to FrameLayout at this assignment; a
      // view of another type under this ID throws ClassCastException here.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362849;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362887;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362944;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363126;
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = 2131363141;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363145;
      HorzProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131363158;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131363249;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363358;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // All seventeen children were found. The root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new PortraitProgressBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, firstText, secondText, frameLayout, thirdText,
          badgeImage, fourthText, portraitView, fifthText, progressView, sixthText, spacer,
          seventhText);
    }
    // Reached only through a break. The message carries the resource name for the first child that
    // was not found, and the NullPointerException propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
