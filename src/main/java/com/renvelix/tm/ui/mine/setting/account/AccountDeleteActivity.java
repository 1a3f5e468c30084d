/*
 * Shows the first account-deletion screen, which lists five reasons. Frames one, two and four each
 * open an AccountCancelDialog with a fixed reason text. Frame three opens AccountDeleteActivity2
 * to choose a more detailed reason, and frame five opens AccountDeleteActivity3 to type a reason.
 * The click callbacks reach the private showCancelDialog through the static showReason bridge. The
 * footer is filled from a string resource.
 */
package com.renvelix.tm.ui.mine.setting.account;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.view.dialog.AccountCancelDialog;

import org.jetbrains.anko.internals.AnkoInternals;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ProfileEditBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

/**
 * 第一个注销账号
 */
public final class AccountDeleteActivity extends BaseActivity<Void, Void, ProfileEditBinding> {

    /**
     * Static holder for start(); AccountActivity uses it to open this screen.
     */
    public static final Companion companion = new Companion();

    @Override
    protected void initView2() {
        ProfileEditBinding viewBinding = (ProfileEditBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding = viewBinding != null ? viewBinding.toolbarInclude : null;
        TextView textView2 = frameImageTextBinding != null ? frameImageTextBinding.labelText : null;
        if (textView2 != null) {
            textView2.setText("注销账号");
        }
        ProfileEditBinding viewBinding2 = (ProfileEditBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding2 = viewBinding2 != null ? viewBinding2.toolbarInclude : null;
        ImageView imageView = frameImageTextBinding2 != null ? frameImageTextBinding2.iconImage : null;
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        ProfileEditBinding viewBinding3 = (ProfileEditBinding) getBinding();
        FrameLayout frameLayout = viewBinding3 != null ? viewBinding3.frameOne : null;
        ClickUtils.setOnViewClick(frameLayout, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The literal is passed unchanged into the dialog as the reason, so editing it
                // changes what the dialog receives.
                AccountDeleteActivity.showReason(AccountDeleteActivity.this, "出于安全/隐私考虑");
                return Unit.INSTANCE;
            }
        });
        ProfileEditBinding viewBinding4 = (ProfileEditBinding) getBinding();
        FrameLayout frameLayout2 = viewBinding4 != null ? viewBinding4.frameTwo : null;
        ClickUtils.setOnViewClick(frameLayout2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity.showReason(AccountDeleteActivity.this, "想换个账号重新开始");
                return Unit.INSTANCE;
            }
        });
        ProfileEditBinding viewBinding5 = (ProfileEditBinding) getBinding();
        TextView textView3 = viewBinding5 != null ? viewBinding5.footerText : null;
        if (textView3 != null) {
            // Uses the format-args form of getString: the fixed argument goes into the resource's
            // format string, and if the string has no placeholder, String.format ignores the extra
            // argument.
            textView3.setText(getString(2131951926, "星果"));
        }
        ProfileEditBinding viewBinding6 = (ProfileEditBinding) getBinding();
        FrameLayout frameLayout3 = viewBinding6 != null ? viewBinding6.frameThree : null;
        ClickUtils.setOnViewClick(frameLayout3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Frame three gives no dialog here; it opens a screen with three more specific
                // reasons.
                AccountDeleteActivity2.companion.start(AccountDeleteActivity.this);
                return Unit.INSTANCE;
            }
        });
        ProfileEditBinding viewBinding7 = (ProfileEditBinding) getBinding();
        FrameLayout frameLayout4 = viewBinding7 != null ? viewBinding7.frameFour : null;
        ClickUtils.setOnViewClick(frameLayout4, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity.showReason(AccountDeleteActivity.this, "暂时不想使用该类APP");
                return Unit.INSTANCE;
            }
        });
        ProfileEditBinding viewBinding8 = (ProfileEditBinding) getBinding();
        FrameLayout frameLayout5 = viewBinding8 != null ? viewBinding8.frameFive : null;
        ClickUtils.setOnViewClick(frameLayout5, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Frame five opens the free-text screen, where the user must type a non-blank
                // reason before any dialog is shown.
                AccountDeleteActivity3.companion.start(AccountDeleteActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ProfileEditBinding createBinding(LayoutInflater layoutInflater) {
        return ProfileEditBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Shows the dialog through AppUtilsKt, using this activity both as the host and as the
     * dialog's context, with the chosen reason text.
     */
    private final void showCancelDialog(String str) {
        AppUtilsKt.showCustomDialog(this, new AccountCancelDialog(this, str));
    }

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            // A null context does nothing; no extras are passed, so the new screen needs no input.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AccountDeleteActivity.class, new Pair[0]);
            }
        }
    }

    /**
     * Static bridge that takes the activity as an argument, so the anonymous click callbacks can
     * call the private showCancelDialog.
     */
    public static final void showReason(AccountDeleteActivity accountDeleteActivity, String str) {
        accountDeleteActivity.showCancelDialog(str);
    }
}
