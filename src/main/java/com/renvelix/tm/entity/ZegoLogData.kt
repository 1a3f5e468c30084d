/*
 * Maps the upload_client_debugger_log JSON value to an integer status through Gson.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class ZegoLogData(
    @SerializedName("upload_client_debugger_log")
    val status :Int
){
    override fun toString(): String {
        return "ZegoLogData(status=$status)"
    }
}
