/*
 * Nullable user id, device identifiers and action value, held together.
 */
package com.renvelix.tm.entity

data class AdvertHuaweiParams(
    val user_id:String?,
    val imei:String?,
    val oaid:String?,
    val androidId:String?,
    val action:String?,
)
