/*
 * A bottom popup form that collects an account in the first input and a real name in the second,
 * then submits them with bindAlipay. onCreate wires the icons, the submit button and the text
 * watchers, and then pre-fills the fields. Each watcher calls updateButtonState, which shows each
 * clear icon only for non-blank text and dims submit until both fields are filled. submit
 * validates the input and disables the button during the request. On success it invokes
 * onBindSuccess and dismisses; on failure it shows the error and re-enables the button.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.json.ApiClient;
import app.ui.binding.FormEditBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import com.renvelix.tm.base.BaseBottomPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import toast.ToastUtils2;

/**
 * Alipay account binding popup.
 *
 * Two input fields: Alipay account and real name.
 * Submit button binds the Alipay account and closes.
 *
 * [account] Pre-fills the account field.
 * [realName] Pre-fills the real name field.
 * [onBindSuccess] Called with (account, realName) after a successful bind.
 */
public final class BindAlipayPopup extends BaseBottomPopupView<FormEditBinding> {

    private final String account;
    private final String realName;
    /**
     * Receives the cleaned account and trimmed name rather than the raw field text, and runs
     * before the popup is dismissed.
     */
    private final Function2<String, String, Unit> onBindSuccess;

    public BindAlipayPopup(Context context, String account, String realName,
                           Function2<? super String, ? super String, Unit> onBindSuccess) {
        super(context);
        this.account = account;
        this.realName = realName;
        // The unchecked cast narrows the wildcard type, and the callback is only ever invoked with
        // two Strings.
        this.onBindSuccess = (Function2<String, String, Unit>) onBindSuccess;
    }

    @Override
    protected int getImplLayoutId() {
        return com.renvelix.tm.R.layout.popup_form_edit_alpay;
    }

    @Override
    public FormEditBinding createBinding(View contentView) {
        return FormEditBinding.bind(contentView);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Stores the binding so that every later getMBinding call reads it; each handler below
        // re-reads and null-checks it at click time instead of capturing a local.
        setMBinding(FormEditBinding.bind(getPopupImplView()));

        FormEditBinding binding = getMBinding();
        if (binding != null && binding.thirdIcon != null) {
            // Clicking the third icon opens a confirm dialog rather than dismissing directly.
            ClickUtils.setOnViewClick(binding.thirdIcon, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The dialog's callback closes this popup
                    PopupDialogs.showDiscardAlipayConfirm(getContext(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            dismiss();
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }
        // Clear buttons
        binding = getMBinding();
        // The second icon clears the real-name input, and updateButtonState decides whether it is
        // visible.
        if (binding != null && binding.secondIcon != null) {
            ClickUtils.setOnViewClick(binding.secondIcon, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FormEditBinding binding = BindAlipayPopup.this.getMBinding();
                    if (binding != null && binding.secondInput != null) binding.secondInput.setText("");
                    return Unit.INSTANCE;
                }
            });
        }

        binding = getMBinding();
        // The first icon clears the account input.
        if (binding != null && binding.firstIcon != null) {
            ClickUtils.setOnViewClick(binding.firstIcon, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FormEditBinding binding = BindAlipayPopup.this.getMBinding();
                    if (binding != null && binding.firstInput != null) binding.firstInput.setText("");
                    return Unit.INSTANCE;
                }
            });
        }

        // Submit button
        binding = getMBinding();
        if (binding != null && binding.submitButton != null) {
            // Submit stays clickable even at 0.3 alpha, so the checks inside submit, not the
            // button's look, are what stop incomplete input.
            ClickUtils.setOnViewClick(binding.submitButton, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    submit();
                    return Unit.INSTANCE;
                }
            });
        }

        // Input watchers for button state
        binding = getMBinding();
        // In the Kotlin default-argument mask 3, bits 0 and 1 mark the two null arguments as using
        // their defaults, so only the lambda is supplied.
        ClickUtils.watchText$default(binding != null ? binding.secondInput : null, null, null, new Function1<Editable, Unit>() {
            @Override
            public Unit invoke(Editable value) {
                updateButtonState();
                return Unit.INSTANCE;
            }
        }, 3, null);

        binding = getMBinding();
        ClickUtils.watchText$default(binding != null ? binding.firstInput : null, null, null, new Function1<Editable, Unit>() {
            @Override
            public Unit invoke(Editable value) {
                updateButtonState();
                return Unit.INSTANCE;
            }
        }, 3, null);

        // Pre-fill if values available
        if (account != null) {
            binding = getMBinding();
            if (binding != null && binding.firstInput != null) binding.firstInput.setText(account);
            // Moves the cursor to the end of the pre-filled account so typing appends; a null text
            // gives position 0.
            AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FormEditBinding binding = BindAlipayPopup.this.getMBinding();
                    if (binding != null && binding.firstInput != null) {
                        Editable text = binding.firstInput.getText();
                        binding.firstInput.setSelection(text != null ? text.toString().length() : 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (realName != null) {
            binding = getMBinding();
            if (binding != null && binding.secondInput != null) binding.secondInput.setText(realName);
            // Same cursor move for the pre-filled real name.
            AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FormEditBinding binding = BindAlipayPopup.this.getMBinding();
                    if (binding != null && binding.secondInput != null) {
                        Editable text = binding.secondInput.getText();
                        binding.secondInput.setSelection(text != null ? text.toString().length() : 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Reads both inputs once, then sets each clear icon and the submit alpha. Example: account "a"
     * and name "  " shows the first icon, hides the second, and sets alpha 0.3 because the name is
     * blank.
     */
    private void updateButtonState() {
        FormEditBinding binding = getMBinding();
        Editable nameVal = binding != null && binding.secondInput != null ? binding.secondInput.getText() : null;
        binding = getMBinding();
        Editable accountVal = binding != null && binding.firstInput != null ? binding.firstInput.getText() : null;

        if (nameVal != null && !StringsKt.isBlank(nameVal)) {
            binding = getMBinding();
            if (binding != null && binding.secondIcon != null) AppUtilsKt.showView(binding.secondIcon);
        } else {
            binding = getMBinding();
            if (binding != null && binding.secondIcon != null) AppUtilsKt.hideView(binding.secondIcon);
        }

        if (accountVal != null && !StringsKt.isBlank(accountVal)) {
            binding = getMBinding();
            if (binding != null && binding.firstIcon != null) AppUtilsKt.showView(binding.firstIcon);
        } else {
            binding = getMBinding();
            if (binding != null && binding.firstIcon != null) AppUtilsKt.hideView(binding.firstIcon);
        }

        // Blank includes whitespace-only text, so a null, empty or all-space value in either field
        // dims the button.
        if ((nameVal == null || StringsKt.isBlank(nameVal)) || (accountVal == null || StringsKt.isBlank(accountVal))) {
            binding = getMBinding();
            if (binding != null && binding.submitButton != null) binding.submitButton.setAlpha(0.3f);
        } else {
            binding = getMBinding();
            if (binding != null && binding.submitButton != null) binding.submitButton.setAlpha(1.0f);
        }
    }

    /**
     * The name is checked first, so when both fields are blank only the name prompt appears.
     */
    private void submit() {
        FormEditBinding binding = getMBinding();
        Editable nameText = binding != null && binding.secondInput != null ? binding.secondInput.getText() : null;
        // The name is trimmed at both ends only and inner spaces stay; for example " A B " becomes
        // "A B".
        String name = nameText != null ? StringsKt.trim((CharSequence) nameText.toString()).toString() : null;
        if (name == null || StringsKt.isBlank(name)) {
            ToastUtils2.showToast(this, "请输入真实姓名", 1);
            return;
        }

        binding = getMBinding();
        Editable accountText = binding != null && binding.firstInput != null ? binding.firstInput.getText() : null;
        // Every space is removed from the account, not just the ends; for example "ab cd" becomes
        // "abcd". Tabs and other whitespace are kept.
        String account = accountText != null ? StringsKt.replace(accountText.toString(), " ", "", false) : null;
        if (account == null || StringsKt.isBlank(account)) {
            ToastUtils2.showToast(this, "请输入支付宝账号", 1);
            return;
        }

        binding = getMBinding();
        // Disabled during the request so repeated clicks do not send more binds; both result paths
        // enable it again.
        if (binding != null && binding.submitButton != null) binding.submitButton.setEnabled(false);

        final String accountValue = account;
        final String realNameValue = name;
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().bindAlipay(account, name)).subscribe(response -> {
            // The callback runs before dismiss and gets the same cleaned values that were sent in
            // the request.
            onBindSuccess.invoke(accountValue, realNameValue);
            FormEditBinding popupBinding = getMBinding();
            if (popupBinding != null && popupBinding.submitButton != null) popupBinding.submitButton.setEnabled(true);
            dismiss();
        }, error -> {
            // On error the popup stays open with the inputs unchanged, so the user can submit
            // again.
            AppUtilsKt.showError(BindAlipayPopup.this, error);
            FormEditBinding popupBinding = getMBinding();
            if (popupBinding != null && popupBinding.submitButton != null) popupBinding.submitButton.setEnabled(true);
        });
    }
}
