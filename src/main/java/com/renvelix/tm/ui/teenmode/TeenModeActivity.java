/*
 * Shows whether teen mode is on, as read from TeenModeStore, and offers a button to change it.
 * initView2 reads the state once. The on state sets the "teen mode is on" text, hides the title
 * and makes the button open TeenModeCodeActivity with 300. The off state sets the "not on" text,
 * shows the title and opens the same screen with 100. Both branches also wire the back icon to
 * finish.
 */
package com.renvelix.tm.ui.teenmode;


import app.ui2.AppUtilsKt;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ItemCardBinding3;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.view.AppCommonButton2;

import app.ui2.ClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.chat.TeenModeStore;

public final class TeenModeActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context does nothing, so callers need no null check.
         */
        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, TeenModeActivity.class));
            }
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ItemCardBinding3 createBinding(LayoutInflater layoutInflater) {
        return ItemCardBinding3.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void initView2() {
        ItemCardBinding3 binding = (ItemCardBinding3) getBinding();
        ImageView iconImage;
        // The back icon sits in an included layout, so both the binding and the include are
        // checked before the icon is read.
        if (binding != null && binding.statusInclude != null) {
            iconImage = binding.statusInclude.iconImage;
        } else {
            iconImage = null;
        }
        ClickUtils.setOnViewClick(iconImage, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return onBackClick(TeenModeActivity.this);
            }
        });
        // This one check decides the status text, whether the title shows, the button label and
        // which code screen the button opens.
        if (TeenModeStore.INSTANCE.isTeenModeOn()) {
            ItemCardBinding3 countBinding = (ItemCardBinding3) getBinding();
            TextView textView = countBinding != null ? countBinding.countText : null;
            if (textView != null) {
                textView.setText("青少年模式已开启");
            }
            ItemCardBinding3 titleBinding = (ItemCardBinding3) getBinding();
            if (titleBinding != null) {
                TextView textView2 = titleBinding.titleText;
                if (textView2 != null) {
                    AppUtilsKt.hideView(textView2);
                }
            }
            ItemCardBinding3 buttonTextBinding = (ItemCardBinding3) getBinding();
            // followButton is read as a TextView for its label and as an AppCommonButton2 for its
            // click, so both steps act on the same view.
            TextView textView3 = buttonTextBinding != null ? buttonTextBinding.followButton : null;
            if (textView3 != null) {
                textView3.setText("关闭青少年模式");
            }
            ItemCardBinding3 buttonBinding = (ItemCardBinding3) getBinding();
            if (buttonBinding != null) {
                AppCommonButton2 appCommonButton2 = buttonBinding.followButton;
                if (appCommonButton2 != null) {
                    ClickUtils.setOnViewClick(appCommonButton2, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return onCloseClick(TeenModeActivity.this);
                        }
                    });
                    // Both returns end the on branch, so the off-branch setup below never
                    // overwrites its texts or click handler.
                    return;
                }
            }
            return;
        }
        ItemCardBinding3 countBinding = (ItemCardBinding3) getBinding();
        TextView textView4 = countBinding != null ? countBinding.countText : null;
        if (textView4 != null) {
            textView4.setText("青少年模式未开启");
        }
        ItemCardBinding3 titleBinding = (ItemCardBinding3) getBinding();
        if (titleBinding != null) {
            TextView textView5 = titleBinding.titleText;
            if (textView5 != null) {
                AppUtilsKt.showView(textView5);
            }
        }
        ItemCardBinding3 buttonTextBinding = (ItemCardBinding3) getBinding();
        TextView textView6 = buttonTextBinding != null ? buttonTextBinding.followButton : null;
        if (textView6 != null) {
            textView6.setText("开启青少年模式");
        }
        ItemCardBinding3 buttonBinding = (ItemCardBinding3) getBinding();
        if (buttonBinding != null) {
            AppCommonButton2 appCommonButton22 = buttonBinding.followButton;
            if (appCommonButton22 != null) {
                ClickUtils.setOnViewClick(appCommonButton22, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return onOpenClick(TeenModeActivity.this);
                    }
                });
            }
        }
    }

    private static Unit onBackClick(TeenModeActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static Unit onCloseClick(TeenModeActivity activity) {
        activity.openSetupCode();
        return Unit.INSTANCE;
    }

    private static Unit onOpenClick(TeenModeActivity activity) {
        activity.openVerifyCode();
        return Unit.INSTANCE;
    }

    private final void openSetupCode() {
        // Reached only from onCloseClick, meaning while teen mode is on. It passes 300 and no
        // extra value to TeenModeCodeActivity.launch.
        TeenModeCodeActivity.Companion.launch(this, 300, null);
    }

    private final void openVerifyCode() {
        // Reached only from onOpenClick, meaning while teen mode is off. It passes 100 instead of
        // 300, which is how the code screen tells the two paths apart.
        TeenModeCodeActivity.Companion.launch(this, 100, null);
    }
}
