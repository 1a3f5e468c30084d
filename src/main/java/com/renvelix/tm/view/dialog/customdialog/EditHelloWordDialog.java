/*
 * Dialog view holding a text content and a two-argument onAction callback, both exposed only
 * through getters. It inflates no layout, and its protected constructor limits creation to this
 * package.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.content.Context;
import kotlin.Unit;

import android.annotation.SuppressLint;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint({"ViewConstructor"})
public final class EditHelloWordDialog extends CustomDialogSuperView {

    // Empty companion holder; its marker-taking constructor forwards to the private one to create
    // the static field.
    public static final class EditHelloWordDialogCompanion {
        public EditHelloWordDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private EditHelloWordDialogCompanion() {
        }
    }

    public static final EditHelloWordDialogCompanion companion = new EditHelloWordDialogCompanion(null);
    private String content;
    private Function2<Integer, String, Unit> onAction;

    public final String getContent() {
        return this.content;
    }

    public final Function2<Integer, String, Unit> getOnAction() {
        return this.onAction;
    }

    protected EditHelloWordDialog(Context context) {
        super(context);
    }
}
