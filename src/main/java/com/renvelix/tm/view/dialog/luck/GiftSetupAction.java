/*
 * Registers the Card model type with a BindingAdapter and installs GiftItemBinder as its bind
 * callback; WinLuckGiftPopup passes the shared INSTANCE to setup for its gift grid.
 */
package com.renvelix.tm.view.dialog.luck;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Modifier;

import model.Card;

import com.drake.brv.BindingAdapter;

final class GiftSetupAction extends Lambda<Unit> implements Function2<BindingAdapter, RecyclerView, Unit> {
    public static final GiftSetupAction INSTANCE = new GiftSetupAction();

    GiftSetupAction() {
        super(2);
    }

    public final void setupGift(BindingAdapter receiver, RecyclerView recyclerView) {
        Class cls = Card.class;
        // The adapter keeps interface types apart from class types, so the check on Card's
        // modifiers picks the matching registry; both factories map every Card to the same layout.
        if (Modifier.isInterface(cls.getModifiers())) {
            receiver.addInterfaceType(cls, new GiftTypeFactory(2131558748));
        } else {
            receiver.getTypePool().put(cls, new GiftTypeFactoryFallback(2131558748));
        }
        receiver.onBind(GiftItemBinder.INSTANCE);
    }

    @Override
    public Unit invoke(BindingAdapter adapter, RecyclerView recyclerView) {
        setupGift(adapter, recyclerView);
        return Unit.INSTANCE;
    }
}
