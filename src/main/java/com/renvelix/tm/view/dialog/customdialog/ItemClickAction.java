/*
 * Click callback for one row of the user-picking grid. It returns Unit so it can be passed where a
 * no-argument function is expected.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

final class ItemClickAction extends Lambda implements Function0 {
    final SayHiDialog.SelectableUser item;
    final BaseViewHolder holder;

    public final void toggleSelection() {
        // The flag is flipped first because the check below reads the new value. The confirm step
        // in SayHiDialog later reads this same object.
        item.setSelected(!item.isSelected());
        ImageView imageView = (ImageView) holder.getView(R.id.select);
        if (item.isSelected()) {
            AppUtilsKt.showView(imageView);
        } else {
            AppUtilsKt.hideView(imageView);
        }
    }

    @Override
    public Object invoke() {
        toggleSelection();
        return Unit.INSTANCE;
    }

    ItemClickAction(SayHiDialog.SelectableUser item, BaseViewHolder holder) {
        super(0);
        this.item = item;
        this.holder = holder;
    }
}
