/*
 * The popup's only behavior is the confirm button in popup_call_intimacy, which dismisses it; no
 * other view is wired here.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.renvelix.tm.R;

import kotlin.Unit;

import app.ui2.ClickUtils;

/**
 * Centered notice that the intimacy with this user is still too low for a voice or video call.
 */
public final class CallIntimacyNotEnoughPopup extends CenterPopupView {
  public CallIntimacyNotEnoughPopup(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // The click callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
    ClickUtils.setOnViewClick(getPopupImplView().findViewById(R.id.intimacy_confirm), () -> {
      dismiss();
      return Unit.INSTANCE;
    });
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_call_intimacy;
  }
}
