/*
 * Extends UserStats with wealth and charm level progress: the gap to the next level, a progress
 * ratio, a title and a level_hide flag, each mapped from its Gson key. change copies the base
 * counters from another UserStats into this object and leaves the progress fields alone, so fresh
 * counts can be merged without losing them. Titles start as empty strings and their setters reject
 * null.
 */
package com.renvelix.tm.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserLevelStats extends UserStats {
    @SerializedName(value = "wealth_gap")
    private float richNextLevelGap;
    @SerializedName(value = "wealth_progress")
    private float richNextLevelRatio;
    @SerializedName(value = "wealth_title")
    private String richTitle = "";
    @SerializedName(value = "charm_gap")
    private float charmNextLevelGap;
    @SerializedName(value = "charm_progress")
    private float charmNextLevelRatio;
    @SerializedName(value = "charm_title")
    private String charmTitle = "";
    /**
     * Raw flag behind isLevelHide; it defaults to 0, meaning not hidden.
     */
    @SerializedName(value = "level_hide")
    private int levelHide;

    /**
     * Copies integration, coin, wealth and charm amounts and levels, and proportion from res, then
     * returns this for chaining; the gap, ratio, title and levelHide values keep what they had. A
     * null res throws before anything is copied.
     */
    public final UserLevelStats change(UserStats res) {
        Intrinsics.checkNotNullParameter(res, "res");
        setIntegration(res.getIntegration());
        setCoin(res.getCoin());
        setRichNum(res.getRichNum());
        setRichLevel(res.getRichLevel());
        setCharmNum(res.getCharmNum());
        setCharmLevel(res.getCharmLevel());
        setProportion(res.getProportion());
        return this;
    }

    public final float getCharmNextLevelGap() {
        return this.charmNextLevelGap;
    }

    public final float getCharmNextLevelRatio() {
        return this.charmNextLevelRatio;
    }

    public final String getCharmTitle() {
        return this.charmTitle;
    }

    public final int getLevelHide() {
        return levelHide;
    }

    public final float getRichNextLevelGap() {
        return this.richNextLevelGap;
    }

    public final float getRichNextLevelRatio() {
        return this.richNextLevelRatio;
    }

    public final String getRichTitle() {
        return this.richTitle;
    }

    /**
     * Only levelHide == 1 counts as hidden; 0 or any other value gives false.
     */
    public final boolean isLevelHide() {
        return this.levelHide == 1;
    }

    public final void setCharmNextLevelGap(float charmNextLevelGap) {
        this.charmNextLevelGap = charmNextLevelGap;
    }

    public final void setCharmNextLevelRatio(float charmNextLevelRatio) {
        this.charmNextLevelRatio = charmNextLevelRatio;
    }

    public final void setCharmTitle(String charmTitle) {
        Intrinsics.checkNotNullParameter(charmTitle,"<set-?>");
        this.charmTitle = charmTitle;
    }
    public final void setLevelHide(int levelHide) {
        this.levelHide = levelHide;
    }

    public final void setRichNextLevelGap(float richNextLevelGap) {
        this.richNextLevelGap = richNextLevelGap;
    }

    public final void setRichNextLevelRatio(float richNextLevelRatio) {
        this.richNextLevelRatio = richNextLevelRatio;
    }

    public final void setRichTitle(String richTitle) {
        Intrinsics.checkNotNullParameter(richTitle,"<set-?>");
        this.richTitle = richTitle;
    }
}
