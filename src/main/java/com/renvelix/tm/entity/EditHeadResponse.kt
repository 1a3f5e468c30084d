/*
 * Gson reply to an avatar change, holding the new image URL and a status code.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class EditHeadResponse(
    @SerializedName("image_url")
    val avatar: String?,
    val status: Int?
)
