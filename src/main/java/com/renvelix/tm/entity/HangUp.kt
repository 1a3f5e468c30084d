package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/**
 * initiator is 0 only when a caller omits it.
 */
data class HangUp(
  @field:SerializedName("initiator") val initiator: Int = 0,
)
