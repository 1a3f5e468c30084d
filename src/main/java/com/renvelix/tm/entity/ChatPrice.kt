/*
 * Gson maps the word_price, voice_price, video_price and online_auto_greet keys onto these
 * nullable Int fields, each defaulting to 0.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class ChatPrice(

    @SerializedName("word_price")
    val textPrice: Int? = 0,

    @SerializedName("voice_price")
    val voicePrice: Int? = 0,

    @SerializedName("video_price")
    val videoPrice: Int? = 0,

    /**
     * 是否自动打招呼
     * 默认0
     */
    @SerializedName("online_auto_greet")
    val isAutoHello: Int? = 0


)
