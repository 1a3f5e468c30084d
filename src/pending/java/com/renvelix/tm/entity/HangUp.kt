package com.renvelix.tm.entity

import l3.c_2

/**
 * initiator is 0 only when a caller omits it.
 */
data class HangUp(
  @field:c_2("initiator") val initiator: Int = 0,
)
