package com.renvelix.tm.entity

import l3.c_2

/**
 * createTime and topicId are mapped from the keys create_time and topic_id.
 */
data class Official(
    val id: Long,
    val type: Int,
    @field:c_2("create_time")
    val createTime: Long,
    val cover: String,
    val content: String,
    val destination: String,
    val title: String,
    @field:c_2("topic_id")
    val topicId: String
)
