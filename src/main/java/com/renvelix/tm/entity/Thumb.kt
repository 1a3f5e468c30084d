/*
 * Gson model that pairs a feed post's id, type, media and text with a user's id, nick, avatar and
 * VIP level, plus a creation time.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class Thumb(
    val id: Long,
    @SerializedName("dynamic_id")
    val feedId: Long,
    @SerializedName("feed_type")
    val mediumType: Int?,
    @SerializedName("photos")
    val feedMedium: String?,
    @SerializedName("image_url")
    val userAvatar: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("nick_name")
    val userNick: String,
    @SerializedName("user_vip_level")
    val userLevel: Int?,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("dynamic_content")
    val feedContent: String?,
    val real: Int?

)
