/*
 * Holds one coin offer: a coin count, a tag, a sale price, a product id and an extra amount. All
 * are boxed so any of them may be null, they are set once in the constructor, and they are only
 * read afterwards.
 */
package com.renvelix.tm.entity;

import com.google.gson.annotations.SerializedName;

public final class CoinProduct {
    private final Integer coins;
    private final String tag;
    private final Float sale_price;
    /**
     * This field is read from the JSON key id rather than product_id.
     */
    @SerializedName("id")
    private final Integer product_id;
    private final Integer extra;

    public CoinProduct(Integer coins, String tag, Float sale_price, Integer product_id, Integer extra) {
        this.coins = coins;
        this.tag = tag;
        this.sale_price = sale_price;
        this.product_id = product_id;
        this.extra = extra;
    }

    public final Integer getCoins() {
        return coins;
    }

    public final Integer getExtra() {
        return extra;
    }

    public final Integer getProduct_id() {
        return product_id;
    }

    public final Float getSale_price() {
        return sale_price;
    }

    public final String getTag() {
        return tag;
    }
}
