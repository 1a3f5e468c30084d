package com.renvelix.tm.entity

import app.ui2.formatDateShort as formatRelativeDay
import java.util.Date
import com.google.gson.annotations.SerializedName

data class UserAudioRecord(
  @field:SerializedName("user_id") val userId: Long,
  @field:SerializedName("nick_name") val nickname: String,
  @field:SerializedName("image_url") val avatar: String,
  @field:SerializedName("last_login_time") val lastLoginTime: Long,
  val age: Int,
  @field:SerializedName("sexual") val sex: String,
  val status: Int,
  @field:SerializedName("create_time") val createTime: Long,
) {

  fun getTime(): String {
    return createTime.formatRelativeDay()
  }

  /**
   * Treats lastLoginTime as epoch seconds. For example, now=10000 and last=8300 gives 1700, which
   * is under 1800, so online.
   */
  val isOnline: Boolean
    get() = (Date().time / 1000 - lastLoginTime) < 30 * 60

  fun getStatusText(): String {
    return when {
      // Every status other than 0, including negatives, gets the second label.
      status == 0 -> "未接来电"
      else -> "已通话"
    }
  }
}
