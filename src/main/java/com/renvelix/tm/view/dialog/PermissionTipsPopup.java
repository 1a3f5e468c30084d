/*
 * A positioned popup that shows one permission explanation text and spans the full screen width.
 * The binding is created inside runSafely in onCreate, and the text is set only if the binding and
 * its text view are non-null.
 */
package com.renvelix.tm.view.dialog;

import com.blankj.utilcode.util.ScreenUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.renvelix.tm.R;

import app.ui.binding.PermissionTipsBinding;

import kotlin.Unit;

import app.ui2.AppUtilsKt;

public final class PermissionTipsPopup extends PositionPopupView {
  private PermissionTipsBinding binding;
  private final String content;

  public PermissionTipsPopup(@NonNull Context context, @NonNull String content) {
    super(context);
    this.content = content;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    AppUtilsKt.runSafely(null, () -> {
      // If this bind does not complete, binding stays null and the text step below is skipped.
      binding = PermissionTipsBinding.bind(getPopupImplView());
      return Unit.INSTANCE;
    });
    if (binding!=null && binding.contentText !=null) {
      binding.contentText.setText(content);
    }
  }

  public final String getContent() {
    return content;
  }

  @Override
  protected int getPopupWidth() {
    // Width comes from ScreenUtils.getScreenWidth() rather than from the layout.
    return ScreenUtils.getScreenWidth();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.permission_tips;
  }
}
