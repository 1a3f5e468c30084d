/*
 * Layout-type callback that ignores the model and position it receives and always returns the
 * layout id captured at construction; GiftSetupAction uses it when Card is an interface.
 */
package com.renvelix.tm.view.dialog.luck;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class GiftTypeFactory extends Lambda<Integer> implements Function2<Object, Integer, Integer> {
    final int layoutId;

    public GiftTypeFactory(int i) {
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
