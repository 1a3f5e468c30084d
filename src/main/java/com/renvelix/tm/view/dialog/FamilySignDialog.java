/*
 * Custom dialog holding avatar and signDay, both readable through getters; nothing in this final
 * class assigns them, so they read as null and 0.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

public final class FamilySignDialog extends CustomDialogSuperView {
    private String avatar;
    private int signDay;

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getSignDay() {
        return this.signDay;
    }

    protected FamilySignDialog(Context context) {
        super(context);
    }
}
