/*
 * Shared no-argument callback whose invoke runs onDetached, whose body is empty, and returns
 * Unit.INSTANCE; BaseAudioView registers this single instance.
 */
package com.renvelix.tm.view.audio;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DetachCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DetachCallback INSTANCE = new DetachCallback();

    DetachCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        onDetached();
        return Unit.INSTANCE;
    }

    public final void onDetached() {
    }
}
