/*
 * FrameLayout holding a RemindItem exposed through getItem; the only constructor sets just the
 * context, so getItem returns null on instances built with it.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.renvelix.tm.entity.RemindItem;

@SuppressLint({"ViewConstructor"})
public final class RemindDialogForBehave extends FrameLayout {
    private RemindItem item;

    public final RemindItem getItem() {
        return this.item;
    }

    protected RemindDialogForBehave(Context context) {
        super(context);
    }
}
