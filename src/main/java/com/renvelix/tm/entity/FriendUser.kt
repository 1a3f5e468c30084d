package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/**
 * A user in a friends, chat or visitor list: the user plus when the two last chatted (epoch
 * seconds, 0 if never).
 */
class FriendUser(
    @SerializedName("last_chat_time")
    val lastChatTime: Long = 0
) : User()
