/*
 * Immutable holder of three integer prices named for word, voice and video, which Gson maps by
 * their field names.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PriceConfig {
    private final int video_price;
    private final int voice_price;
    private final int word_price;

    public PriceConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three prices default to 0.
        this(0, 0, 0, 7, null);
    }

    public final int getVideo_price() {
        return this.video_price;
    }

    public final int getVoice_price() {
        return this.voice_price;
    }

    public final int getWord_price() {
        return this.word_price;
    }

    public PriceConfig(int word_price, int voice_price, int video_price) {
        this.word_price = word_price;
        this.voice_price = voice_price;
        this.video_price = video_price;
    }

    public PriceConfig(int word_price, int voice_price, int video_price, int defaultMask, DefaultConstructorMarker marker) {
        // Each set bit replaces one price with 0 in parameter order; for example, mask 2 zeroes
        // only voice_price.
        this((defaultMask & 1) != 0 ? 0 : word_price, (defaultMask & 2) != 0 ? 0 : voice_price, (defaultMask & 4) != 0 ? 0 : video_price);
    }
}
