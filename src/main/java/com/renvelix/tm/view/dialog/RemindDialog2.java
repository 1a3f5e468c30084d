/*
 * Fills a four-label layout from a RemindDialogItem once, from the constructor. labelFour and
 * labelOne show the title and content and are hidden when these are blank. labelTwo and labelThree
 * act as the first and second buttons: each takes its text, a colour and a background from the
 * item. The colour values are looked up as colour resource ids and the backgrounds as drawable
 * resource ids.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.FourTextBinding;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.entity.RemindDialogItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class RemindDialog2 extends FrameLayout {
    private final RemindDialogItem dialogItem;
    private FourTextBinding binding;

    public RemindDialog2(Context context, RemindDialogItem dialogItem) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogItem, "dialogItem");
        this.dialogItem = dialogItem;
        this.binding = FourTextBinding.inflate(LayoutInflater.from(context), this, true);
        fillContent();
    }

    public final RemindDialogItem getDialogItem() {
        return this.dialogItem;
    }

    private final void fillContent() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        FourTextBinding fourTextBinding = this.binding;
        // A visibility is always set, so a recycled or pre-hidden label is shown again when a
        // title is present.
        if (fourTextBinding != null && (textView7 = fourTextBinding.labelFour) != null) {
            String title = this.dialogItem.getTitle();
            if (title == null || StringsKt.isBlank(title)) {
                AppUtilsKt.hideView(textView7);
            } else {
                AppUtilsKt.showView(textView7);
                textView7.setText(this.dialogItem.getTitle());
            }
        }
        // Same rule as for the title, applied to the content.
        if (fourTextBinding != null && (textView6 = fourTextBinding.labelOne) != null) {
            String content = this.dialogItem.getContent();
            if (content == null || StringsKt.isBlank(content)) {
                AppUtilsKt.hideView(textView6);
            } else {
                AppUtilsKt.showView(textView6);
                textView6.setText(this.dialogItem.getContent());
            }
        }
        FourTextBinding fourTextBinding2 = this.binding;
        if (fourTextBinding2 != null && fourTextBinding2.labelTwo != null) {
            fourTextBinding2.labelTwo.setText(this.dialogItem.getFirstBtnText());
        }
        FourTextBinding fourTextBinding3 = this.binding;
        if (fourTextBinding3 != null) {
            textView = fourTextBinding3.labelThree;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(this.dialogItem.getSecondBtnText());
        }
        FourTextBinding fourTextBinding4 = this.binding;
        if (fourTextBinding4 != null && (textView5 = fourTextBinding4.labelTwo) != null) {
            // getColor treats the item's value as a resource id, so a raw ARGB value here would
            // fail the lookup and throw.
            textView5.setTextColor(getResources().getColor(this.dialogItem.getFirstBtnTextColor()));
        }
        FourTextBinding fourTextBinding5 = this.binding;
        if (fourTextBinding5 != null && (textView4 = fourTextBinding5.labelThree) != null) {
            textView4.setTextColor(getResources().getColor(this.dialogItem.getSecondBtnTextColor()));
        }
        FourTextBinding fourTextBinding6 = this.binding;
        if (fourTextBinding6 != null && (textView3 = fourTextBinding6.labelTwo) != null) {
            // setBackgroundResource with 0 removes the background.
            textView3.setBackgroundResource(this.dialogItem.getFirstBtnBackground());
        }
        FourTextBinding fourTextBinding7 = this.binding;
        if (fourTextBinding7 != null && (textView2 = fourTextBinding7.labelThree) != null) {
            textView2.setBackgroundResource(this.dialogItem.getSecondBtnBackground());
        }
    }
}
