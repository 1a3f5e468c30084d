/*
 * Zero-argument initializer that WaveView hands to LazyKt.lazy; each invoke builds a new Paint
 * with flag 1, Paint.ANTI_ALIAS_FLAG.
 */
package com.renvelix.tm.view.audio;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class WavePaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final WavePaintFactory INSTANCE = new WavePaintFactory();

    WavePaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        return new Paint(1);
    }
}
