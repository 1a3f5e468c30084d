/*
 * Describes one gift record, where SerializedName maps the snake_case JSON keys to camelCase
 * properties for Gson, while coin and icon keep their own names. The creation time stays a string.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class LuckGiftEntity(
    @SerializedName("gift_id")
    val giftId : String,
    @SerializedName("user_gift_id")
    val userGiftId : String,
    val coin : Int,
    val icon : String,
    @SerializedName("create_time")
    val createTime :String,
    @SerializedName("used_card_id")
    val usedCardId :String
){
    override fun toString(): String {
        return "LuckGiftEntity(giftId=$giftId, userGiftId=$userGiftId, coin=$coin, icon=$icon, createTime=$createTime, usedCardId=$usedCardId)"
    }
}
