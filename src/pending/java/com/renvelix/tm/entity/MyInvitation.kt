package com.renvelix.tm.entity

import l3.c_2

/**
 * invitationList is nullable, so callers must handle a missing detail list.
 */
data class MyInvitation(
    @field:c_2("detail")
    val invitationList: List<InvitationItem>?,
    @field:c_2("total")
    val integralTotal: Float = 0f
)
