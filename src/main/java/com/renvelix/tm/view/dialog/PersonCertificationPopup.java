/*
 * A centred popup that asks the current user to certify their avatar, showing that avatar from
 * UserSession. Its close icon dismisses the popup. The action button sends users whose avatar has
 * passed review to the result screen, and everyone else to the photo screen.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.mine.certification.head.CertificationPhotoActivity;
import com.renvelix.tm.ui.mine.certification.head.CertificationResultActivity;

import app.ui.binding.ActionCardBinding;

import kotlin.Unit;

import app.chat.UserSession;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class PersonCertificationPopup extends CenterPopupView {
  private ActionCardBinding binding;
  public PersonCertificationPopup(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    binding = ActionCardBinding.bind(getPopupImplView());
    if (binding!=null && binding.rightIcon !=null) {
      ClickUtils.setOnViewClick(binding.rightIcon, () -> {
        dismiss();
        return Unit.INSTANCE;
      });
    }
    if (binding!=null && binding.coverImage !=null) {
      AppUtilsKt.loadImage(binding.coverImage, UserSession.INSTANCE.getAvatar(), true);
    }
    if (binding!=null && binding.actionButton !=null) {
      ClickUtils.setOnViewClick(binding.actionButton, () -> {
        // A passed avatar opens CertificationResultActivity with the user's avatar, or an empty
        // string if it is null. A null user, or one whose avatar has not passed, goes to
        // CertificationPhotoActivity. The popup stays open in both cases.
        if (UserSession.INSTANCE.getUser()!=null && UserSession.INSTANCE.getUser().isAvatarPass()) {
          User currentUser = UserSession.INSTANCE.getUser();
          String avatar = currentUser != null ? currentUser.getAvatar() : null;
          CertificationResultActivity.companion.start(getContext(), avatar != null ? avatar : "");
        } else {
          CertificationPhotoActivity.companion.start(getContext());
        }
        return Unit.INSTANCE;
      });
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.action_card;
  }
}
