/*
 * Function object that, when invoked, looks up the PhoneActivity's binding and asks for the
 * keyboard to be shown on its input field after a delay. If the binding or field is null it does
 * nothing, and invoke returns Unit as a Kotlin lambda must.
 */
package com.renvelix.tm.ui.entry.phone;

import kotlin.Unit;

import android.widget.EditText;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.SearchFieldBinding;
import app.ui2.AppUtilsKt;

final class FocusInputAction extends Lambda implements Function0 {
    final PhoneActivity activity;

    FocusInputAction(PhoneActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void execute() {
        SearchFieldBinding binding = PhoneActivity.bindingOf(activity);
        if (binding != null) {
            EditText input = binding.input;
            if (input != null) {
                AppUtilsKt.showKeyboardDelayed(input);
            }
        }

    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
