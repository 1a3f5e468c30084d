package com.renvelix.tm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.DetailRowBinding;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.entity.RemindItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Displays a RemindItem in a row layout inflated into this FrameLayout; the content is filled once
 * in the constructor and never refreshed. When there is a title, it goes in detailText and the
 * content goes in a subtitle that is shown only when non-blank. When there is no title but there
 * is content, the content takes detailText alone. titleText and actionButton take the item's no
 * and yes labels, and titleText is hidden when there is no no-label and cancel is explicitly
 * false.
 */
@SuppressLint({"ViewConstructor"})
public final class RemindDialog extends FrameLayout {
    private final RemindItem item;
    // Set in the constructor before fillContent runs.
    private DetailRowBinding binding;

    public RemindDialog(Context context, RemindItem item) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        binding = DetailRowBinding.inflate(LayoutInflater.from(context), this, true);
        fillContent();
    }

    public final RemindItem getItem() {
        return item;
    }

    private final void fillContent() {
        String str;
        TextView textView;
        String title = item.getTitle();
        // Example: a null title with content "A" shows "A" in detailText. A title "T" with null
        // content shows "T" and leaves the subtitle as inflated. A blank title with blank content
        // takes the else branch and sets the blank title.
        if ((title == null || StringsKt.isBlank(title)) && (str = item.getContent()) != null && !StringsKt.isBlank(str)) {
            DetailRowBinding detailRowBinding = binding;
            TextView textView2 = detailRowBinding != null ? detailRowBinding.detailText : null;
            if (textView2 != null) {
                textView2.setText(item.getContent());
            }
        } else {
            DetailRowBinding detailRowBinding2 = binding;
            TextView textView3 = detailRowBinding2 != null ? detailRowBinding2.detailText : null;
            if (textView3 != null) {
                textView3.setText(item.getTitle());
            }
            String subtitle = item.getContent();
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                DetailRowBinding detailRowBinding3 = binding;
                TextView textView4 = detailRowBinding3 != null ? detailRowBinding3.subtitleText : null;
                if (textView4 != null) {
                    textView4.setText(item.getContent());
                }
                DetailRowBinding detailRowBinding4 = binding;
                if (detailRowBinding4 != null && (textView = detailRowBinding4.subtitleText) != null) {
                    AppUtilsKt.showView(textView);
                }
            }
        }
        // areEqual with false means a null isCancel does not hide titleText; only an explicit
        // false does.
        if (item.getNoText() == null && Intrinsics.areEqual(item.isCancel(), false)) {
            DetailRowBinding detailRowBinding5 = binding;
            TextView textView5 = detailRowBinding5 != null ? detailRowBinding5.titleText : null;
            if (textView5 != null) {
                AppUtilsKt.hideView(textView5);
            }
        }
        // A null yesText keeps the layout's default button text.
        String yesText = item.getYesText();
        if (yesText != null) {
            DetailRowBinding detailRowBinding6 = binding;
            TextView textView6 = detailRowBinding6 != null ? detailRowBinding6.actionButton : null;
            if (textView6 != null) {
                textView6.setText(yesText);
            }
        }
        // Runs after the hide check, so a non-null noText always has titleText left as inflated.
        String noText = item.getNoText();
        if (noText != null) {
            DetailRowBinding detailRowBinding7 = binding;
            TextView textView7 = detailRowBinding7 != null ? detailRowBinding7.titleText : null;
            if (textView7 != null) {
                textView7.setText(noText);
            }
        }
    }
}
