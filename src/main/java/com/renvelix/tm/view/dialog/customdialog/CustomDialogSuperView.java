/*
 * Base FrameLayout for these dialog views. dismiss delegates to a doDismiss callback installed
 * through setDoDismiss, and does nothing while none is set.
 */
package com.renvelix.tm.view.dialog.customdialog;

import kotlin.Unit;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public class CustomDialogSuperView extends FrameLayout {

    private Function0<Unit> doDismiss;


    public CustomDialogSuperView(Context context) {
        super(context);
    }
    /**
     * Subclass handlers call this. It can run any number of times and invokes doDismiss on each
     * call.
     */
    public void dismiss() {
        Function0<Unit> function0 = this.doDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final Function0<Unit> getDoDismiss() {
        return this.doDismiss;
    }

    public final void setDoDismiss(Function0<Unit> function0) {
        this.doDismiss = function0;
    }

}
