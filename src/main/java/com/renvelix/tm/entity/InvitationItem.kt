package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/**
 * One invited user in the inviter's list, with the points the invitation has earned.
 */
data class InvitationItem(
    @field:SerializedName("image_url")
    val avatar: String? = null,
    @field:SerializedName("integration")
    val integral: Float = 0f,
    @field:SerializedName("nick_name")
    val nick: String? = null
)
