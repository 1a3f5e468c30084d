/*
 * A dialog view that exposes a report callback, taking an Integer and a String, and a user id
 * through getters; the protected constructor only passes the context to the superclass.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioVideoReportDialog extends CustomDialogSuperView {

    private Function2<Integer, String, Unit> onReport;
    private int userId;

    public final Function2<Integer, String, Unit> getOnReport() {
        return this.onReport;
    }

    public final int getUserId() {
        return this.userId;
    }

    protected AudioVideoReportDialog(Context context) {
        super(context);
    }
}
