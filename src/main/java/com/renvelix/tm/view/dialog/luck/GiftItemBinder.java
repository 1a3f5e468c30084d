/*
 * Binds one Card row for the grid that GiftSetupAction configures. It writes the count as "x" plus
 * the number and picks an icon from the gift id. The shared INSTANCE is the callback passed to
 * onBind.
 */
package com.renvelix.tm.view.dialog.luck;

import org.jetbrains.anko.Sdk27PropertiesKt;

import kotlin.Unit;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.Card;

import com.drake.brv.BindingAdapter;

final class GiftItemBinder extends Lambda<Unit> implements Function1<BindingAdapter.BindingViewHolder, Unit> {
    public static final GiftItemBinder INSTANCE = new GiftItemBinder();

    GiftItemBinder() {
        super(1);
    }

    public final void bindItem(BindingAdapter.BindingViewHolder receiver) {
        Card card = (Card) receiver.getModel();
        ((TextView) receiver.findView(2131364052)).setText("x" + card.getNum());
        ImageView imageView = (ImageView) receiver.findView(2131362443);
        // Starts as the icon for gift 75, so ids outside 75–78 also show that icon; for example id
        // 80 falls through every branch and keeps it.
        int icon = 2131231782;
        int gift_id = card.getGift_id();
        if (gift_id != 75) {
            if (gift_id == 76) {
                icon = 2131231783;
            } else if (gift_id == 77) {
                icon = 2131231784;
            } else if (gift_id == 78) {
                icon = 2131231781;
            }
        }
        Sdk27PropertiesKt.setImageResource(imageView, icon);
    }

    @Override
    public Unit invoke(BindingAdapter.BindingViewHolder holder) {
        bindItem(holder);
        return Unit.INSTANCE;
    }
}
