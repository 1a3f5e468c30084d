/*
 * Holds one immutable set of changes to wealth, integration, coins, charm and intimacy, along with
 * a bonus coin count, a used card and a list of cards. The nine-argument constructor sets every
 * field. The masked constructor swaps flagged arguments for zero or null and then delegates to it.
 * The no-argument constructor goes through the masked path to build an instance where everything
 * is at its default, and values are only read afterwards through the getters.
 */
package com.renvelix.tm.entity;

import model.Card;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class BalanceChange {
    private final float wealth_change;
    private final float integration_change;
    private final int coin_change;
    private final float charm_change;
    private final float intimacy_change;
    private final int bonus_coin;
    private final Card used_card;
    private final List<Card> double_card;
    /**
     * This field is read from the JSON key receipt_integration_change rather than from its own
     * field name.
     */
    @SerializedName("receipt_integration_change")
    private final float receiptIntegrationChange;

    public BalanceChange() {
        // Mask 511 sets all nine low bits (1+2+4+…+256), so every argument is replaced: the
        // numeric fields become 0, and used_card and double_card become null.
        this(0.0f, 0.0f, 0, 0.0f, 0.0f, 0, null, null, 0.0f, 511, null);
    }

    public final int getBonus_coin() {
        return bonus_coin;
    }

    public final float getCharm_change() {
        return charm_change;
    }

    public final int getCoin_change() {
        return coin_change;
    }

    public final List<Card> getDouble_card() {
        return double_card;
    }

    public final float getIntegration_change() {
        return integration_change;
    }

    public final float getIntimacy_change() {
        return intimacy_change;
    }

    public final float getReceiptIntegrationChange() {
        return receiptIntegrationChange;
    }

    public final Card getUsed_card() {
        return used_card;
    }

    public final float getWealth_change() {
        return wealth_change;
    }

    public BalanceChange(float wealth_change, float integration_change, int coin_change, float charm_change, float intimacy_change, int bonus_coin, Card used_card, List<Card> double_card, float receiptIntegrationChange) {
        this.wealth_change = wealth_change;
        this.integration_change = integration_change;
        this.coin_change = coin_change;
        this.charm_change = charm_change;
        this.intimacy_change = intimacy_change;
        this.bonus_coin = bonus_coin;
        this.used_card = used_card;
        this.double_card = double_card;
        this.receiptIntegrationChange = receiptIntegrationChange;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BalanceChange(float wealth_change, float integration_change, int coin_change, float charm_change, float intimacy_change, int bonus_coin, Card used_card, List double_card, float receiptIntegrationChange, int mask, DefaultConstructorMarker marker) {
        // The last slot tests (mask & 256) == 0 with its branches swapped, which gives the same
        // result as the other slots: with bit 256 set it yields 0.0f. For example, mask 64 keeps
        // every passed value except used_card, which becomes null.
        this((mask & 1) != 0 ? 0.0f : wealth_change, (mask & 2) != 0 ? 0.0f : integration_change, (mask & 4) != 0 ? 0 : coin_change, (mask & 8) != 0 ? 0.0f : charm_change, (mask & 16) != 0 ? 0.0f : intimacy_change, (mask & 32) != 0 ? 0 : bonus_coin, (mask & 64) != 0 ? null : used_card, (mask & 128) != 0 ? null : double_card, (mask & 256) == 0 ? receiptIntegrationChange : 0.0f);
    }
}
