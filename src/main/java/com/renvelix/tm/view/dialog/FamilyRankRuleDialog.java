/*
 * Custom dialog that inflates a SingleTextBinding layout into itself and dismisses when its label
 * is tapped.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.SingleTextBinding;

import app.ui2.ClickUtils;

import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyRankRuleDialog extends CustomDialogSuperView {
    public FamilyRankRuleDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout directly to this dialog view, so the returned
        // binding is only needed to reach the label.
        SingleTextBinding inflate = SingleTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setupEmpty();
        ClickUtils.setOnViewClick(inflate.label, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }

    /**
     * Empty body, so the constructor's call to it changes nothing.
     */
    private final void setupEmpty() {
    }
}
