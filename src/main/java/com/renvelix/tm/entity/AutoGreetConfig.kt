/*
 * Two integer flags read from JSON keys named unlike the properties, each defaulting to 0.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class AutoGreetConfig(
        @SerializedName("stop_send_message")
        val girlAutoGreet: Int = 0,
        @SerializedName("stop_pull_message")
        val boyAutoGreet: Int = 0
)
