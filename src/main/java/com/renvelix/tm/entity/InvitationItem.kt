package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/**
 * One invited user and the points the invitation earned.
 */
data class InvitationItem(
    @SerializedName("image_url")
    val avatar: String = "",
    @SerializedName("nick_name")
    val nick: String = "",
    val integral: Float = 0f
)
