package com.renvelix.tm.entity

import json.JsonKeyAnnotation

/**
 * The gift list arrives under the result key; total is a separate field.
 */
data class LuckGiftRecord(
    val total:Int,
    @JsonKeyAnnotation("result")
    val giftList : List<LuckGiftEntity>
){
    override fun toString(): String {
        return "LuckGiftRecord(total=$total, giftList=$giftList)"
    }
}
