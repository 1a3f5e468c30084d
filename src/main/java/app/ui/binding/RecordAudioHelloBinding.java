/*
 * Binds a ConstraintLayout-rooted layout to typed fields: ten text views, three images, an edit
 * text, a rounded avatar, a further image, a custom audio view and a nested binding for an
 * included panel. The inflate overloads create the tree and pass its root to bind. bind resolves
 * all eighteen children by ID in ascending order and constructs the instance only if every lookup
 * succeeds. A missing child makes bind throw with that child's resource name, so no partially
 * filled instance is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.RecordAudioHelloView;

public final class RecordAudioHelloBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * The only EditText in this binding, found under ID 2131362824.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * A nested binding for the included panel. bind builds it from the view with ID 2131362990
   * through ItemIconTextBinding.bind.
   */
  @NonNull
  public final ItemIconTextBinding infoPanel;

  @NonNull
  public final ImageView imageView;

  /**
   * Custom view type found under ID 2131363172. A view of another type under that ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecordAudioHelloView recordAudioView;

  /**
   * Private; bind is the only caller. Parameters are assigned to same-named fields, and bind's
   * argument list must keep this order.
   */
  private RecordAudioHelloBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView firstImage, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull TextView sixthText, @NonNull TextView seventhText,
      @NonNull EditText inputText, @NonNull TextView eighthText,
      @NonNull RoundedImageView avatarImage, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull ItemIconTextBinding infoPanel, @NonNull ImageView imageView,
      @NonNull RecordAudioHelloView recordAudioView) {
     this.root = rootView;
     this.firstText = firstText;
     this.secondText = secondText;
     this.firstImage = firstImage;
     this.thirdText = thirdText;
     this.fourthText = fourthText;
     this.fifthText = fifthText;
     this.secondImage = secondImage;
     this.thirdImage = thirdImage;
     this.sixthText = sixthText;
     this.seventhText = seventhText;
     this.inputText = inputText;
     this.eighthText = eighthText;
     this.avatarImage = avatarImage;
     this.ninthText = ninthText;
     this.tenthText = tenthText;
     this.infoPanel = infoPanel;
     this.imageView = imageView;
     this.recordAudioView = recordAudioView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return root;
  }

  @NonNull
  public static RecordAudioHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root comes back and bind can
    // search its children.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    // Runs after attachment, so an exception from bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RecordAudioHelloBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this block with id set to the ID just tried. For example,
    // a missing 2131362824 stops the search there and is the ID reported, even if later ones are
    // also missing.
    missingId: {
      id = 2131362663;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362664;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362665;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362666;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362766;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362767;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131362783;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362784;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362798;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131362799;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131362824;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362825;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131362910;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362935;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131362936;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131362990;
      // The included layout's root is found as a plain View and then wrapped by
      // ItemIconTextBinding.bind before the remaining lookups continue.
      View infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }
      ItemIconTextBinding binding_infoPanel = ItemIconTextBinding.bind(infoPanel);

      id = 2131363171;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363172;
      RecordAudioHelloView recordAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new RecordAudioHelloBinding((ConstraintLayout) rootView, firstText, secondText,
          firstImage, thirdText, fourthText, fifthText, secondImage, thirdImage, sixthText,
          seventhText, inputText, eighthText, avatarImage, ninthText, tenthText, binding_infoPanel,
          imageView, recordAudioView);
    }
    // Turns the ID left in id into its resource name for the message, then throws
    // NullPointerException to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
