/*
 * Shows the second-level deletion screen, with three more specific reasons in the header, middle
 * and end frames. Each frame passes a code (1, 2 or 3) through the static selectReason bridge to
 * showReasonDialog. That method turns the code into a reason text and opens an AccountCancelDialog
 * with it. The header icon closes the screen and leaves the user on the screen below it.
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
import app.ui.binding.ThreeFrameBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

public final class AccountDeleteActivity2 extends BaseActivity<Void, Void, ThreeFrameBinding> {

    public static final Companion companion = new Companion();

    @Override
    protected void initView2() {
        ThreeFrameBinding viewBinding = (ThreeFrameBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding = viewBinding != null ? viewBinding.header : null;
        // The header is looked up again in the condition and overwrites the value from the line
        // above; both come from the same binding, so the result is the same.
        TextView textView3 = (viewBinding == null || (frameImageTextBinding = viewBinding.header) == null) ? null : frameImageTextBinding.labelText;
        if (textView3 != null) {
            textView3.setText("删除账号");
        }
        ThreeFrameBinding viewBinding2 = (ThreeFrameBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding2 = viewBinding2 != null ? viewBinding2.header : null;
        ImageView imageView = frameImageTextBinding2 != null ? frameImageTextBinding2.iconImage : null;
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity2.this.finish();
                return Unit.INSTANCE;
            }
        });
        ThreeFrameBinding viewBinding3 = (ThreeFrameBinding) getBinding();
        FrameLayout frameLayout = viewBinding3 != null ? viewBinding3.frameStart : null;
        ClickUtils.setOnViewClick(frameLayout, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The codes 1, 2 and 3 are only meaningful to showReasonDialog; a new frame needs
                // a matching branch there.
                AccountDeleteActivity2.selectReason(AccountDeleteActivity2.this, 1);
                return Unit.INSTANCE;
            }
        });
        ThreeFrameBinding viewBinding4 = (ThreeFrameBinding) getBinding();
        FrameLayout frameLayout2 = viewBinding4 != null ? viewBinding4.frameMiddle : null;
        ClickUtils.setOnViewClick(frameLayout2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity2.selectReason(AccountDeleteActivity2.this, 2);
                return Unit.INSTANCE;
            }
        });
        ThreeFrameBinding viewBinding5 = (ThreeFrameBinding) getBinding();
        FrameLayout frameLayout3 = viewBinding5 != null ? viewBinding5.frameEnd : null;
        ClickUtils.setOnViewClick(frameLayout3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity2.selectReason(AccountDeleteActivity2.this, 3);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ThreeFrameBinding createBinding(LayoutInflater layoutInflater) {
        return ThreeFrameBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Maps the code to a text: 1 gives the first text, 2 goes past the i != 2 test into the final
     * else, and 3 (or any other value, such as 0 or 7) takes the i != 2 branch.
     */
    private final void showReasonDialog(int i) {
        String str;
        if (i == 1) {
            str = "没找到合适的人";
        } else if (i != 2) {
            str = "更喜欢其他的同类产品";
        } else {
            str = "APP本身使用感不好";
        }
        // Uses the same dialog class as the first deletion screen, so every path ends in an
        // AccountCancelDialog holding a reason string.
        AppUtilsKt.showCustomDialog(this, new AccountCancelDialog(this, str));
    }

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            if (context != null) {
                // A null context does nothing; no extras are passed, and the reason codes are
                // fixed in this class.
                AnkoInternals.internalStartActivity(context, AccountDeleteActivity2.class, new Pair[0]);
            }
        }
    }

    /**
     * Static bridge that forwards to the private showReasonDialog for the anonymous click
     * callbacks.
     */
    public static final void selectReason(AccountDeleteActivity2 accountDeleteActivity2, int i) {
        accountDeleteActivity2.showReasonDialog(i);
    }
}
