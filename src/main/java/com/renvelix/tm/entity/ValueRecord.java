/*
 * Holds one immutable value entry with a date string, a time string, a numeric amount and a source
 * string. All three strings are required to be non-null.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueRecord {
    private final String date;
    private final String time;
    private final double num;
    private final String source;

    public ValueRecord() {
        // Mask 15 sets all four low bits. The null strings are therefore replaced with "" before
        // the non-null checks, and num becomes 0.0.
        this(null, null, 0.0d, null, 15, null);
    }

    public final String getDate() {
        return date;
    }

    public final double getNum() {
        return num;
    }

    public final String getSource() {
        return source;
    }

    public final String getTime() {
        return time;
    }

    public ValueRecord(String date, String time, double num, String source) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(source, "source");
        this.date = date;
        this.time = time;
        this.num = num;
        this.source = source;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ValueRecord(String date, String time, double num, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : date, (mask & 2) != 0 ? "" : time, (mask & 4) != 0 ? 0.0d : num, (mask & 8) != 0 ? "" : source);
    }
}
