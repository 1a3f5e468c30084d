/*
 * Shows the free-text deletion screen. The submit button reads the input field when it is clicked:
 * blank input shows a toast asking for a reason, and any other input opens an AccountCancelDialog
 * with the typed text as the reason. The binding is read through bindingOf each time a callback
 * runs, so the text is current when the button is pressed. The header icon closes the screen, and
 * the header title has a second, date-dependent click action.
 */
package com.renvelix.tm.ui.mine.setting.account;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.view.dialog.AccountCancelDialog;

import org.jetbrains.anko.internals.AnkoInternals;

import toast.ToastUtils2;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.InputFormBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import java.util.Calendar;

public final class AccountDeleteActivity3 extends BaseActivity<Void, Void, InputFormBinding> {

    public static final Companion companion = new Companion();

    /**
     * Static accessor used by the click callbacks to get the binding at click time, not at setup
     * time.
     */
    public static final InputFormBinding bindingOf(AccountDeleteActivity3 activity) {
        return (InputFormBinding) activity.getBinding();
    }

    @Override
    protected void initView2() {
        InputFormBinding viewBinding = (InputFormBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding = viewBinding != null ? viewBinding.headerInclude : null;
        TextView textView = null;
        TextView textView2 = frameImageTextBinding != null ? frameImageTextBinding.labelText : null;
        if (textView2 != null) {
            textView2.setText("删除账号");
        }
        InputFormBinding viewBinding2 = (InputFormBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding2 = viewBinding2 != null ? viewBinding2.headerInclude : null;
        ImageView imageView = frameImageTextBinding2 != null ? frameImageTextBinding2.iconImage : null;
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountDeleteActivity3.this.finish();
                return Unit.INSTANCE;
            }
        });
        InputFormBinding viewBinding3 = (InputFormBinding) getBinding();
        TextView button = viewBinding3 != null ? viewBinding3.submitButton : null;
        ClickUtils.setOnViewClick(button, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                InputFormBinding viewBinding4 = AccountDeleteActivity3.bindingOf(AccountDeleteActivity3.this);
                Editable text = (viewBinding4 != null && viewBinding4.inputText != null) ? viewBinding4.inputText.getText() : null;
                // StringsKt.isBlank treats empty and whitespace-only text as blank, so input such
                // as "   " gets the toast and no dialog.
                if (text == null || StringsKt.isBlank(text)) {
                    ToastUtils2.showToast(AccountDeleteActivity3.this, "请填写原因");
                } else {
                    AccountDeleteActivity3 accountDeleteActivity3 = AccountDeleteActivity3.this;
                    AccountDeleteActivity3 accountDeleteActivity32 = AccountDeleteActivity3.this;
                    InputFormBinding viewBinding22 = AccountDeleteActivity3.bindingOf(accountDeleteActivity32);
                    // The field is read a second time here. The null check falls back to "",
                    // although the blank check above already needs non-null text to reach this
                    // branch.
                    Editable text2 = (viewBinding22 != null && viewBinding22.inputText != null) ? viewBinding22.inputText.getText() : null;
                    String obj = text2 != null ? text2.toString() : null;
                    if (obj == null) {
                        obj = "";
                    }
                    // The text is passed as typed, without trimming, so " abc " reaches the dialog
                    // with its spaces.
                    AppUtilsKt.showCustomDialog(accountDeleteActivity3, new AccountCancelDialog(accountDeleteActivity32, obj));
                }
                return Unit.INSTANCE;
            }
        });
        // The header title is fetched again so a second listener can be attached to it; textView
        // stays null if any step is missing.
        InputFormBinding viewBinding4 = (InputFormBinding) getBinding();
        if (viewBinding4 != null) {
            FrameImageTextBinding frameImageTextBinding3 = viewBinding4.headerInclude;
            if (frameImageTextBinding3 != null) {
                textView = frameImageTextBinding3.labelText;
            }
        }
        ClickUtils.setOnViewClick(textView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Calendar field 5 is the day of the month in the default time zone, so tapping
                // the title shows a short toast only on the 15th. Toast length 0 is LENGTH_SHORT,
                // and the text comes from the application's getChannelOrDefault.
                if (Calendar.getInstance().get(5) == 15) {
                    Toast.makeText(AccountDeleteActivity3.this, PickSugerApplication.Companion.getInstance().getChannelOrDefault(), 0).show();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected InputFormBinding createBinding(LayoutInflater layoutInflater) {
        return InputFormBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            // A null context does nothing; the typed reason is not passed back to the earlier
            // screens.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AccountDeleteActivity3.class, new Pair[0]);
            }
        }
    }
}
