package com.renvelix.tm.entity

import l3.c_2

/**
 * All four fields are nullable; 0 is only the default when a field is omitted.
 */
data class ChatPrice(

    @c_2("word_price")
    val textPrice: Int? = 0,

    @c_2("voice_price")
    val voicePrice: Int? = 0,

    @c_2("video_price")
    val videoPrice: Int? = 0,

    /**
     * 是否自动打招呼
     * 默认0
     */
    @c_2("online_auto_greet")
    val isAutoHello: Int? = 0


)
