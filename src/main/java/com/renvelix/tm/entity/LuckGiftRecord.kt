/*
 * Wraps a total count and the gift list, which Gson reads from the result key.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class LuckGiftRecord(
    val total:Int,
    @SerializedName("result")
    val giftList : List<LuckGiftEntity>
){
    override fun toString(): String {
        return "LuckGiftRecord(total=$total, giftList=$giftList)"
    }
}
