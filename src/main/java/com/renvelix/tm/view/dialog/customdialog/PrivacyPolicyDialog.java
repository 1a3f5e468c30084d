/*
 * Consent dialog view that inflates its text layout into itself and fills the body text with a
 * formatted string. It turns the first text into link text and wires two clicks. The button
 * reports 1 and the third text reports 0 to onAction, and each then dismisses the dialog.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.FrameTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui2.ClickUtils;

@SuppressLint("ViewConstructor")
public final class PrivacyPolicyDialog extends CustomDialogSuperView {
    /**
     * Kept in a mutable field and read through getOnAction at click time, so a handler set later
     * with setOnAction replaces the one passed to the constructor.
     */
    private Function1<? super Integer, Unit> onAction;

    public PrivacyPolicyDialog(Context context, Function1<? super Integer, Unit> onAction) {
        super(context);

        this.onAction = onAction;
        LayoutInflater from = LayoutInflater.from(context);
        FrameTextBinding inflate = FrameTextBinding.inflate(from, this, true);

        // The app name is passed as the format argument to the string resource.
        inflate.textTwo.setText(getResources().getString(2131952419, "示例应用"));
        final class ButtonClick extends Lambda implements Function0 {
            public final void onClick() {
                getOnAction().invoke(1);
                dismiss();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            ButtonClick() {
                super(0);
            }
        }
        ClickUtils.setOnClickAction(inflate.button, new ButtonClick());
        final class TextThreeClick extends Lambda implements Function0 {
            public final void onClick() {
                // onAction is called before dismiss is requested, so the caller receives the
                // choice first.
                getOnAction().invoke(0);
                dismiss();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            TextThreeClick() {
                super(0);
            }
        }
        ClickUtils.setOnClickAction(inflate.textThree, new TextThreeClick());
        ClickUtils.applyLinkText(inflate.textOne, ClickUtils.buildPrivacyText(context));
    }

    public final Function1<Integer, Unit> getOnAction() {
        return (Function1<Integer, Unit>) onAction;
    }

    public final void setOnAction(Function1<? super Integer, Unit> function1) {
        this.onAction = function1;
    }
}
