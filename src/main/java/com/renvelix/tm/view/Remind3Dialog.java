/*
 * Builds a reminder view from one Remind3Item when it is constructed. Each part of the item (icon,
 * title, content, two buttons, bottom tip) is shown only when it has a value and hidden otherwise.
 * bindViews fills the views and is called only from the constructor, so later changes to the item
 * do not reach the views.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.entity.Remind3Item;

import app.ui.binding.ItemInfoBinding2;

import kotlin.text.StringsKt;

import app.ui2.AppUtilsKt;

/**
 * 提醒弹窗
 */

public final class Remind3Dialog extends FrameLayout {
    private ItemInfoBinding2 binding;

    /**
     * Kept for getItem, so callers can read the data the view was built from.
     */
    private final Remind3Item item;

    public Remind3Dialog(Context context, Remind3Item item) {
        super(context);

        this.item = item;

        // Inflated with attach set to true, so the layout is already this frame's child when
        // bindViews fills it.
        binding = ItemInfoBinding2.inflate(LayoutInflater.from(context), this, true);
        bindViews();
    }

    private void bindViews() {
        if (binding != null) {
            // Logo
            ImageView avatarImage = binding.avatarImage;
            if (avatarImage != null) {
                // A null icon resource hides the logo; otherwise the resource id is applied as is.
                if (item.getIconRes() == null) {
                    AppUtilsKt.hideView(avatarImage);
                } else {
                    AppUtilsKt.showView(avatarImage);
                    avatarImage.setImageResource(item.getIconRes());
                }
            }
        }

        if (binding != null) {
            // 标题
            TextView stockText = binding.stockText;
            if (stockText != null) {
                // Titles that are null or whitespace-only are hidden; isBlank treats an empty
                // string and all-space text as blank.
                if (item.getTitle() == null || StringsKt.isBlank(item.getTitle())) {
                    AppUtilsKt.hideView(stockText);
                } else {
                    AppUtilsKt.showView(stockText);
                    stockText.setText(item.getTitle());
                }
            }
        }

        if (binding != null) {
            // 内容
            TextView descriptionText = binding.descriptionText;
            if (descriptionText != null) {
                if (item.getContent() == null || StringsKt.isBlank(item.getContent())) {
                    AppUtilsKt.hideView(descriptionText);
                } else {
                    AppUtilsKt.showView(descriptionText);
                    descriptionText.setText(item.getContent());
                }
            }
        }

        if (binding != null) {
            // 第一个按钮
            TextView timeText = binding.timeText;
            if (timeText != null) {
                // The first button's text goes into timeText. Its color and background come from
                // resource ids on the item and are applied only when the text is shown.
                if (item.getFirstBtnText() == null || StringsKt.isBlank(item.getFirstBtnText())) {
                    AppUtilsKt.hideView(timeText);
                } else {
                    AppUtilsKt.showView(timeText);
                    timeText.setText(item.getFirstBtnText());
                    timeText.setTextColor(timeText.getResources().getColor(item.getFirstBtnTextColorRes()));
                    timeText.setBackgroundResource(item.getFirstBtnTextBackgroundRes());
                }
            }
        }

        if (binding != null) {
            // 第二个按钮
            TextView priceText = binding.priceText;
            if (priceText != null) {
                // The second button's text goes into priceText, under the same rules as the first
                // button.
                if (item.getSecondBtnText() == null || StringsKt.isBlank(item.getSecondBtnText())) {
                    AppUtilsKt.hideView(priceText);
                } else {
                    AppUtilsKt.showView(priceText);
                    priceText.setText(item.getSecondBtnText());
                    priceText.setTextColor(priceText.getResources().getColor(item.getSecondBtnTextColorRes()));
                    priceText.setBackgroundResource(item.getSecondBtnTextBackgroundRes());
                }
            }
        }

        if (binding != null) {
            // 底部提示
            TextView nameText = binding.nameText;
            if (nameText != null) {
                // The bottom tip goes into nameText. It sets a text color from the item but,
                // unlike the buttons, no background.
                if (item.getBottomTipText() == null || StringsKt.isBlank(item.getBottomTipText())) {
                    AppUtilsKt.hideView(nameText);
                } else {
                    AppUtilsKt.showView(nameText);
                    nameText.setText(item.getBottomTipText());
                    nameText.setTextColor(nameText.getResources().getColor(item.getBottomTipTextColor()));
                }
            }
        }
    }


    public final Remind3Item getItem() {
        return item;
    }
}
