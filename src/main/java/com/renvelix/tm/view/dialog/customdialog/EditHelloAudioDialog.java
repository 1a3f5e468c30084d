/*
 * Dialog view that carries a text content, an int duration and a three-argument onAction callback.
 * Only duration has a setter, and no layout is inflated here.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.content.Context;
import kotlin.Unit;

import android.annotation.SuppressLint;

import kotlin.jvm.functions.Function3;

@SuppressLint({"ViewConstructor", "SetTextI18n"})
public final class EditHelloAudioDialog extends CustomDialogSuperView {
    private String content;
    private int duration;
    private Function3<Integer, String, Integer, Unit> onAction;

    public final String getContent() {
        return this.content;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final Function3<Integer, String, Integer, Unit> getOnAction() {
        return this.onAction;
    }

    public final void setDuration(int i) {
        this.duration = i;
    }

    protected EditHelloAudioDialog(Context context) {
        super(context);
    }
}
