package com.renvelix.tm.entity

import l3.c_2

/**
 * Defaults apply only when a caller omits the argument; needsCoin then becomes 99.
 */
data class UserAngel(
  @field:c_2("guard_user") val id: Int,
  @field:c_2("image_url") val avatar: String? = "",
  @field:c_2("nick_name") val nickname: String? = "",
  @field:c_2("sexual") val sex: String? = "",
  @field:c_2("guard_coin") val needsCoin: Int? = 99,
)
