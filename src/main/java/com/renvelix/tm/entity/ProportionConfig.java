/*
 * Extends BalanceChange with a proportion and a real flag that only have getters; this class never
 * assigns either of them.
 */
package com.renvelix.tm.entity;

public final class ProportionConfig extends BalanceChange {
    private float proportion;
    private boolean real;

    public ProportionConfig() {
        super(0.0f, 0.0f, 0, 0.0f, 0.0f, 0, null, null, 0.0f, 511, null);
    }

    public final float getProportion() {
        return this.proportion;
    }

    public final boolean getReal() {
        return this.real;
    }
}
