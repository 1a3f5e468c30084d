package com.renvelix.tm.entity

import json.JsonKeyAnnotation

/**
 * Both default to 0; girlAutoGreet reads stop_send_message, boyAutoGreet stop_pull_message.
 */
data class AutoGreetConfig(
        @JsonKeyAnnotation("stop_send_message")
        val girlAutoGreet: Int = 0,
        @JsonKeyAnnotation("stop_pull_message")
        val boyAutoGreet: Int = 0
)
