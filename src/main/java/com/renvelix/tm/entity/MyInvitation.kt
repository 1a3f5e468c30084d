/*
 * Gson model mapping the JSON detail key to a nullable invitation list and total to integralTotal.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class MyInvitation(
    @field:SerializedName("detail")
    val invitationList: List<InvitationItem>?,
    @field:SerializedName("total")
    val integralTotal: Float = 0f
)
