/*
 * Bank account details mapped from snake_case JSON keys; only bankNum can be reassigned.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class BankInfo(
    @SerializedName("bank_num")
    var bankNum: String?,
    @SerializedName("bank_name")
    val bankName: String?
)
