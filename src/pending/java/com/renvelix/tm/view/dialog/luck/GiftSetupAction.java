package com.renvelix.tm.view.dialog.luck;

import Q6.Unit;

import androidx.recyclerview.widget.RecyclerView;

import c7.Function2;

import d7.Lambda;

import java.lang.reflect.Modifier;

import model.Card;

import z1.d_2;

final class GiftSetupAction extends Lambda implements Function2<d_2, RecyclerView, Unit> {
    public static final GiftSetupAction INSTANCE = new GiftSetupAction();

    GiftSetupAction() {
        super(2);
    }

    public final void setupGift(d_2 receiver, RecyclerView recyclerView) {
        Class cls = Card.class;
        // Interface types register through j; other classes go straight into the map from F().
        // Either way, Card rows use layout 2131558748 and are bound by GiftItemBinder.
        if (Modifier.isInterface(cls.getModifiers())) {
            receiver.j(cls, new GiftTypeFactory(2131558748));
        } else {
            receiver.F().put(cls, new GiftTypeFactoryFallback(2131558748));
        }
        receiver.L(GiftItemBinder.INSTANCE);
    }

    @Override
    public Unit invoke(d_2 adapter, RecyclerView recyclerView) {
        setupGift(adapter, recyclerView);
        return Unit.INSTANCE;
    }
}
