/*
 * Wraps EditIntroActivity.showRecordDialog as a Kotlin no-argument function, so the permission
 * check in initView2 can open the record dialog as its callback.
 */
package com.renvelix.tm.ui.mine.intro;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowRecordDialogAction extends Lambda implements Function0 {
    final EditIntroActivity activity;

    ShowRecordDialogAction(EditIntroActivity editintroactivity) {
        super(0);
        this.activity = editintroactivity;
    }

    public final void show() {
        this.activity.showRecordDialog();
    }

    @Override
    public Object invoke() {
        this.show();
        return Unit.INSTANCE;
    }
}
