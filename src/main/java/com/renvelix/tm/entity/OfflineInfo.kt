/*
 * Holds initiator and responder ids defaulting to 0, plus a violation id and two flags.
 */
package com.renvelix.tm.entity

data class OfflineInfo(
    val initiator: Int = 0,
    val responder: Int = 0,
    val violation_id: Int,
    val black_screen: Boolean,
    val hang_up: Boolean
)
