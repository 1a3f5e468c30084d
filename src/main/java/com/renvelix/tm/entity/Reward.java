/*
 * Describes one serializable reward with an id, a type, a money amount read from JSON value, and
 * points read from JSON integration. isMoneyChange tests for type 1.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class Reward implements Serializable {
    private final int id;
    private final int type;
    @SerializedName("value")
    private final int money;
    @SerializedName("integration")
    private final int points;

    public Reward() {
        // Mask 15 sets all four low bits, so id, type, money and points all become 0.
        this(0, 0, 0, 0, 15, null);
    }

    public final int getId() {
        return id;
    }

    public final int getMoney() {
        return money;
    }

    public final int getPoints() {
        return points;
    }

    public final int getType() {
        return type;
    }

    public final boolean isMoneyChange() {
        return type == 1;
    }

    public Reward(int id, int type, int money, int points) {
        this.id = id;
        this.type = type;
        this.money = money;
        this.points = points;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Reward(int id, int type, int money, int points, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? 0 : money, (mask & 8) != 0 ? 0 : points);
    }
}
