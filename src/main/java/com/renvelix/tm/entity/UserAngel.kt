package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when a caller omits the argument; needsCoin then becomes 99.
 */
data class UserAngel(
  @field:SerializedName("guard_user") val id: Int,
  @field:SerializedName("image_url") val avatar: String? = "",
  @field:SerializedName("nick_name") val nickname: String? = "",
  @field:SerializedName("sexual") val sex: String? = "",
  @field:SerializedName("guard_coin") val needsCoin: Int? = 99,
)
