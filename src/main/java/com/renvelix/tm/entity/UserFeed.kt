package com.renvelix.tm.entity

data class UserFeed(
  val image: String?,
  val cover: String?,
  val type: Int?,
) {

  /**
   * True only for type exactly 1; a null type or any other value counts as not video.
   */
  val isVideo: Boolean
    get() = type == 1
}
