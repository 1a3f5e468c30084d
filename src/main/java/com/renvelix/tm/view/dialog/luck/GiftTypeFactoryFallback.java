/*
 * Layout-type callback that ignores its model and position and always returns the captured layout
 * id; GiftSetupAction stores it straight into the type pool when Card is a class.
 */
package com.renvelix.tm.view.dialog.luck;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class GiftTypeFactoryFallback extends Lambda<Integer> implements Function2<Object, Integer, Integer> {
    final int layoutId;

    public GiftTypeFactoryFallback(int i) {
        super(2);
        this.layoutId = i;
    }

    @Override
    public Integer invoke(Object obj, Integer num) {
        return invoke(obj, num.intValue());
    }

    public final Integer invoke(Object receiver, int i) {
        return Integer.valueOf(this.layoutId);
    }
}
