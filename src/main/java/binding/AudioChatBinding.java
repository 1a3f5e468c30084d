/*
 * Binds the audio_chat layout to typed references: inflate builds the view tree and hands its root
 * to bind, which looks up twenty-three required children by id and passes them, with the root, to
 * the private constructor only when every one was found. Callers therefore get either a binding
 * whose fields are all non-null or a NullPointerException naming the first missing id; there is no
 * partial binding. The fields are final and public, so a binding cannot change after construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.PortraitView;

/** Voice call screen binding (layout audio_chat). */
public final class AudioChatBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was given to bind, cast to
   * ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;
  @androidx.annotation.NonNull
  public final ImageView avatarBackground;
  @androidx.annotation.NonNull
  public final FrameLayout topBar;
  @androidx.annotation.NonNull
  public final ImageView cancelButton;
  @androidx.annotation.NonNull
  public final ImageView rechargeButton;
  @androidx.annotation.NonNull
  public final PortraitView portraitView;
  @androidx.annotation.NonNull
  public final TextView nickText;
  @androidx.annotation.NonNull
  public final ConstraintLayout genderAgeLayout;
  @androidx.annotation.NonNull
  public final ImageView genderIcon;
  @androidx.annotation.NonNull
  public final TextView ageText;
  /**
   * Required just like genderAgeLayout: the layout must contain both groups, and their children,
   * for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout genderAgeWithCityLayout;
  @androidx.annotation.NonNull
  public final ImageView genderIconWithCity;
  @androidx.annotation.NonNull
  public final TextView ageTextWithCity;
  @androidx.annotation.NonNull
  public final ConstraintLayout cityLayout;
  @androidx.annotation.NonNull
  public final TextView cityText;
  @androidx.annotation.NonNull
  public final TextView statusText;
  @androidx.annotation.NonNull
  public final LottieAnimationView waitingAnim;
  @androidx.annotation.NonNull
  public final TextView callingText;
  @androidx.annotation.NonNull
  public final ConstraintLayout callingLayout;
  @androidx.annotation.NonNull
  public final ImageView micButton;
  @androidx.annotation.NonNull
  public final ImageView giftButton;
  @androidx.annotation.NonNull
  public final ImageView handsFreeButton;
  @androidx.annotation.NonNull
  public final ImageView hangUpButton;
  /**
   * A FrameLayout rather than an ImageView, unlike the other call buttons, so the lookup in bind
   * must use that type.
   */
  @androidx.annotation.NonNull
  public final FrameLayout acceptButton;

  /**
   * Called only from bind after every lookup succeeded. Many parameters share a type, so a swapped
   * pair in the call would still compile and bind the wrong view without any error; keep this
   * order and the call in bind in step.
   */
  private AudioChatBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView avatarBackground, @androidx.annotation.NonNull FrameLayout topBar, @androidx.annotation.NonNull ImageView cancelButton, @androidx.annotation.NonNull ImageView rechargeButton, @androidx.annotation.NonNull PortraitView portraitView, @androidx.annotation.NonNull TextView nickText, @androidx.annotation.NonNull ConstraintLayout genderAgeLayout, @androidx.annotation.NonNull ImageView genderIcon, @androidx.annotation.NonNull TextView ageText, @androidx.annotation.NonNull ConstraintLayout genderAgeWithCityLayout, @androidx.annotation.NonNull ImageView genderIconWithCity, @androidx.annotation.NonNull TextView ageTextWithCity, @androidx.annotation.NonNull ConstraintLayout cityLayout, @androidx.annotation.NonNull TextView cityText, @androidx.annotation.NonNull TextView statusText, @androidx.annotation.NonNull LottieAnimationView waitingAnim, @androidx.annotation.NonNull TextView callingText, @androidx.annotation.NonNull ConstraintLayout callingLayout, @androidx.annotation.NonNull ImageView micButton, @androidx.annotation.NonNull ImageView giftButton, @androidx.annotation.NonNull ImageView handsFreeButton, @androidx.annotation.NonNull ImageView hangUpButton, @androidx.annotation.NonNull FrameLayout acceptButton) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.topBar = topBar;
    this.cancelButton = cancelButton;
    this.rechargeButton = rechargeButton;
    this.portraitView = portraitView;
    this.nickText = nickText;
    this.genderAgeLayout = genderAgeLayout;
    this.genderIcon = genderIcon;
    this.ageText = ageText;
    this.genderAgeWithCityLayout = genderAgeWithCityLayout;
    this.genderIconWithCity = genderIconWithCity;
    this.ageTextWithCity = ageTextWithCity;
    this.cityLayout = cityLayout;
    this.cityText = cityText;
    this.statusText = statusText;
    this.waitingAnim = waitingAnim;
    this.callingText = callingText;
    this.callingLayout = callingLayout;
    this.micButton = micButton;
    this.giftButton = giftButton;
    this.handsFreeButton = handsFreeButton;
    this.hangUpButton = hangUpButton;
    this.acceptButton = acceptButton;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers can use the root as
   * a ConstraintLayout without casting.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root have no container to be
   * resolved against and the root comes back detached.
   */
  @androidx.annotation.NonNull
  public static AudioChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AudioChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only supplies the root's layout
    // params, and the root is added below by hand so that bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.audio_chat, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of audio_chat; a root that is not a ConstraintLayout passes every
   * lookup and then fails the final cast with ClassCastException.
   */
  @androidx.annotation.NonNull
  public static AudioChatBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child, leave the block with its id to report the resource name.
    int id;
    // Falling out of this block, rather than returning from it, is the only way to reach the error
    // code below.
    missingId: {
      id = R.id.avatar_background;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id.
      ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      // Setting id before each lookup is what makes the error precise: a layout lacking top_bar
      // breaks here with id equal to R.id.top_bar, although avatar_background was already found.
      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      ImageView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.portrait_view;
      // The result is cast to PortraitView where it is assigned, so a view of another class
      // carrying this id fails with ClassCastException, not with the missing-view error.
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.nick_text;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.gender_age_layout;
      // Each ConstraintLayout group is itself a required child, looked up separately from the
      // views inside it.
      ConstraintLayout genderAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeLayout == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.gender_age_with_city_layout;
      ConstraintLayout genderAgeWithCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeWithCityLayout == null) {
        break missingId;
      }

      id = R.id.gender_icon_with_city;
      ImageView genderIconWithCity = ViewBindings.findChildViewById(rootView, id);
      if (genderIconWithCity == null) {
        break missingId;
      }

      id = R.id.age_text_with_city;
      TextView ageTextWithCity = ViewBindings.findChildViewById(rootView, id);
      if (ageTextWithCity == null) {
        break missingId;
      }

      id = R.id.city_layout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.waiting_anim;
      LottieAnimationView waitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (waitingAnim == null) {
        break missingId;
      }

      id = R.id.calling_text;
      TextView callingText = ViewBindings.findChildViewById(rootView, id);
      if (callingText == null) {
        break missingId;
      }

      id = R.id.calling_layout;
      ConstraintLayout callingLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingLayout == null) {
        break missingId;
      }

      id = R.id.mic_button;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.gift_button;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.hands_free_button;
      ImageView handsFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeButton == null) {
        break missingId;
      }

      id = R.id.hang_up_button;
      ImageView hangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
        break missingId;
      }

      id = R.id.accept_button;
      // Last required child; past this check every local holds a non-null view.
      FrameLayout acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The root's type is not checked until this cast; argument order mirrors the constructor's
      // parameter list.
      return new AudioChatBinding((ConstraintLayout) rootView, avatarBackground, topBar, cancelButton, rechargeButton, portraitView, nickText, genderAgeLayout, genderIcon, ageText, genderAgeWithCityLayout, genderIconWithCity, ageTextWithCity, cityLayout, cityText, statusText, waitingAnim, callingText, callingLayout, micButton, giftButton, handsFreeButton, hangUpButton, acceptButton);
    }
    // getResourceName gives the full package:type/entry form, such as <package>:id/top_bar, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass this exception on, since they end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
