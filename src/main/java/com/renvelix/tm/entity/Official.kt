/*
 * Gson model of an official message that maps the create_time and topic_id JSON keys onto
 * camel-case properties, while the other fields match their keys.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class OfficialMessage(
    val id: Long,
    val type: Int,
    @field:SerializedName("create_time")
    val createTime: Long,
    val cover: String,
    val content: String,
    val destination: String,
    val title: String,
    @field:SerializedName("topic_id")
    val topicId: String
)
