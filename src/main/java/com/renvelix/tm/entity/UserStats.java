/*
 * Mutable base of per-user counters (coins, integration, wealth and charm amounts with their
 * levels, and a proportion) that Gson reads and UserLevelStats extends. getIntegrationStr is the
 * only derived value, formatting integration to two decimals.
 */
package com.renvelix.tm.entity;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;

/**
 * 包含数量值及其他一些通用值
 */

public class UserStats {
    private int coin;
    private double integration;

    @SerializedName(value = "wealth")
    private float richNum;

    @SerializedName(value = "wealth_level")
    private int richLevel;
    @SerializedName(value = "charm")
    private float charmNum;
    @SerializedName(value = "charm_level")
    private int charmLevel;
    /**
     * Starts at 0.4 and stays there until the data or setProportion replaces it.
     */
    private float proportion=0.4f;
    public final int getCharmLevel() {
        return charmLevel;
    }

    public final float getCharmNum() {
        return charmNum;
    }

    public final int getCoin() {
        return coin;
    }

    public final double getIntegration() {
        return integration;
    }

    /**
     * Goes through String.valueOf so BigDecimal sees the short decimal text, not the double's
     * binary expansion: with HALF_UP, 12.345 becomes 12.35, whereas new BigDecimal(12.345) would
     * round to 12.34. Whole values gain zeros, e.g. 3.0 gives 3.00, and NaN or infinity makes
     * BigDecimal throw NumberFormatException.
     */
    public final String getIntegrationStr() {
        return new BigDecimal(String.valueOf(integration))
               .setScale(2,BigDecimal.ROUND_HALF_UP)
                 .toString();
    }

    public final int getRichLevel() {
        return richLevel;
    }

    public final float getRichNum() {
        return richNum;
    }

    public final float getProportion() {
        return proportion;
    }

    public final void setProportion(float proportion) {
        this.proportion = proportion;
    }
    public final void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public final void setCharmNum(float charmNum) {
        this.charmNum = charmNum;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final void setIntegration(double integration) {
        this.integration = integration;
    }

    public final void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public final void setRichNum(float richNum) {
        this.richNum = richNum;
    }
}
