/*
 * Holds three untyped lists. There is no setter or constructor that assigns them, so they start as
 * null.
 */
package com.renvelix.tm.entity;

import java.util.List;

public final class RankTiers {
    private List<Object> duke;
    private List<Object> earl;
    private List<Object> marquise;

    public final List<Object> getDuke() {
        return duke;
    }

    public final List<Object> getEarl() {
        return earl;
    }

    public final List<Object> getMarquise() {
        return marquise;
    }
}
