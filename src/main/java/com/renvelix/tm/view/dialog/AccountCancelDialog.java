/*
 * A confirmation dialog for cancelling the account: the button closes it, and clicking the title
 * view sends cancelAccount with the stored reason. On success it clears the stored auth, opens the
 * sign-off success screen and closes; on error it shows the error and closes. Both outcomes close
 * by calling performClick on the button, so they depend on the dismiss listener that is set on it
 * first.
 */
package com.renvelix.tm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.chat.AuthStore;
import app.json.ApiClient;
import app.ui.binding.ButtonTwoTextBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.renvelix.tm.ui.mine.setting.account.SignOffSuccessActivity;
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("ViewConstructor")
public final class AccountCancelDialog extends CustomDialogSuperView {
    private final String reason;

    public AccountCancelDialog(Context context, String reason) {
        super(context);
        this.reason = reason;
        // Inflated and attached to this view, so the binding's views become the dialog's content.
        final ButtonTwoTextBinding binding = ButtonTwoTextBinding.inflate(LayoutInflater.from(context), this, true);
        // The button cancels: it closes the dialog, after a success or an error too.
        ClickUtils.setOnViewClick(binding.button, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ClickUtils.setOnViewClick(binding.titleView, new Function0<Unit>() {
            // Auth is cleared before the success screen starts, and the response body itself is
            // not read.
            private static final void onSignOffSuccess(Context context, ButtonTwoTextBinding binding, Object response) {
                AuthStore.INSTANCE.clearAuth();
                SignOffSuccessActivity.companion.start(context);
                View button = binding.button;
                if (button != null) {
                    // Clicking the button runs its dismiss listener instead of calling dismiss
                    // here.
                    button.performClick();
                }
            }

            private static final void onSignOffError(AccountCancelDialog this$0, ButtonTwoTextBinding binding, Throwable error) {
                AppUtilsKt.showError(this$0, error);
                View button = binding.button;
                if (button != null) {
                    button.performClick();
                }
            }

            @Override
            public Unit invoke() {
                // The title view acts as the confirm control, and the request carries the reason
                // exactly as it was passed to the constructor.
                AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().cancelAccount(AccountCancelDialog.this.getReason()))
                        .subscribe(response -> onSignOffSuccess(context, binding, response),
                                error -> onSignOffError(AccountCancelDialog.this, binding, error));
                return Unit.INSTANCE;
            }
        });
    }

    public final String getReason() {
        return this.reason;
    }
}
