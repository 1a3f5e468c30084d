/*
 * Mutable pair of an int and a name; the name starts as an empty string, and the setter and the
 * two-argument constructor reject null, so it is never null through these paths.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NamedNumber {
    private String name = "";
    private int num;

    public NamedNumber() {
    }

    public final String getName() {
        return this.name;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public NamedNumber(int num, String n) {
        this();
        Intrinsics.checkNotNullParameter(n, "n");
        this.num = num;
        this.name = n;
    }
}
