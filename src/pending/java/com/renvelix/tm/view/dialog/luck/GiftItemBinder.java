package com.renvelix.tm.view.dialog.luck;

import H7.i_2;

import Q6.Unit;

import android.widget.ImageView;
import android.widget.TextView;

import c7.Function1;

import d7.Lambda;

import model.Card;

import z1.d_2;

/**
 * Binds one Card row for the adapter configured by GiftSetupAction.
 */
final class GiftItemBinder extends Lambda implements Function1<d_2.a_2, Unit> {
    public static final GiftItemBinder INSTANCE = new GiftItemBinder();

    GiftItemBinder() {
        super(1);
    }

    public final void bindItem(d_2.a_2 receiver) {
        Card card = (Card) receiver.h();
        ((TextView) receiver.findView(2131364052)).setText("x" + card.getNum());
        ImageView imageView = (ImageView) receiver.findView(2131362443);
        // The icon starts as the id-75 one, so any id other than 76, 77 or 78 also shows it,
        // unlike GiftAdapter.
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
        i_2.b(imageView, icon);
    }

    @Override
    public Unit invoke(d_2.a_2 holder) {
        bindItem(holder);
        return Unit.INSTANCE;
    }
}
