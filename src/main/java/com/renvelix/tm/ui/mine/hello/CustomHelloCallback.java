/*
 * Applies an AddHelloActivity result to AutoHelloActivity. As a no-argument function, it reads the
 * custom_hello parcelable from the intent and adds it to the activity's hello layout. A null
 * intent, a missing extra or a missing layout makes it do nothing.
 */
package com.renvelix.tm.ui.mine.hello;

import kotlin.Unit;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.entity.CustomHello;
import com.renvelix.tm.view.HelloTextLayout;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.HelloTextBinding;

final class CustomHelloCallback extends Lambda implements Function0 {
    final Intent intent;

    final AutoHelloActivity activity;

    public final void handleResult() {
        Intent intent = this.intent;
        CustomHello customHello = intent != null ? (CustomHello) intent.getParcelableExtra("custom_hello") : null;
        if (customHello != null) {
            HelloTextBinding bindingOf = AutoHelloActivity.bindingOf(this.activity);
            HelloTextLayout helloTextLayout2 = bindingOf != null ? bindingOf.helloText : null;
            if (helloTextLayout2 != null) {
                helloTextLayout2.addHello(customHello);
            }
        }
    }

    @Override
    public Object invoke() {
        handleResult();
        return Unit.INSTANCE;
    }

    CustomHelloCallback(Intent intent, AutoHelloActivity autoHelloActivity) {
        // Arity 0 matches the Function0 it implements.
        super(0);
        this.intent = intent;
        this.activity = autoHelloActivity;
    }
}
