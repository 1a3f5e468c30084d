/*
 * Shows the array_item_holder layout, inflated straight into this view with attachToRoot true, and
 * keeps no state.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.renvelix.tm.R;

public final class LoadingDialog extends CustomDialogSuperView {
    public LoadingDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.array_item_holder, this, true);
    }
}
