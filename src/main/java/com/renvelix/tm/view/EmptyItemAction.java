/*
 * Singleton one-argument function that casts its argument to UserAvatar, throws on null through
 * the Kotlin parameter check, and otherwise does nothing before returning Unit; ThumbSimpleView
 * installs it as its item click listener.
 */
package com.renvelix.tm.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.UserAvatar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyItemAction extends Lambda implements Function1 {
    public static final EmptyItemAction INSTANCE = new EmptyItemAction();
    EmptyItemAction() {
        super(1);
    }

    public final void accept(UserAvatar item) {
        Intrinsics.checkNotNullParameter(item, "it");
    }

    @Override
    public Object invoke(Object obj) {
        accept((UserAvatar) obj);
        return Unit.INSTANCE;
    }
}
