/*
 * Gson model that reads a greet_id JSON field into greetId.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class AutoHelloText(
    @field:SerializedName("greet_id")
    val greetId: Int
)
