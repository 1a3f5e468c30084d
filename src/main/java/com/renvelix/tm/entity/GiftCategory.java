/*
 * Groups a list of gifts under a name and an integer type code. The predicate methods classify the
 * category by comparing that code. The list starts empty and the name starts as an empty string,
 * and the setters refuse null, so the getters never return null through these paths.
 */
package com.renvelix.tm.entity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class GiftCategory {
    @SerializedName("gift")
    private List<Gift> gifts = CollectionsKt.emptyList();
    private String name = "";
    private int type;

    public final List<Gift> getGifts() {
        return gifts;
    }

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }

    /**
     * Each is* check compares type with one fixed code: 6 here, then 1, 4 and 5 below. The default
     * type 0 matches none of them, and only one check can be true at a time.
     */
    public final boolean isPackageGift() {
        return type == 6;
    }

    public final boolean isSweetGift() {
        return type == 1;
    }

    public final boolean isVip2Gift() {
        return type == 4;
    }

    public final boolean isVip3Gift() {
        return type == 5;
    }

    public final void setGifts(List<Gift> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        gifts = value;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        name = value;
    }

    public final void setType(int value) {
        type = value;
    }
}
