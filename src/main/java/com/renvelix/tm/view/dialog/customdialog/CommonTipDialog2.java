/*
 * Bare dialog view with no layout or state; only same-package code can construct it.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.content.Context;

public final class CommonTipDialog2 extends CustomDialogSuperView {
    protected CommonTipDialog2(Context context) {
        super(context);
    }
}
