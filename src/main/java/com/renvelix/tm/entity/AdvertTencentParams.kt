/*
 * Holds the same nullable user id, device identifier and action fields as private properties.
 */
package com.renvelix.tm.entity

data class AdvertTencentParams(
    private val userId:String?,
    private val imei:String?,
    private val oaid:String?,
    private val androidId:String?,
    private val action:String?,
){
    /**
     * Each getter returns its property unchanged, null included.
     */
    fun getUserId() = userId
    fun getImei() = imei
    fun getOaid() = oaid
    fun getAndroidId() = androidId
    fun getAction() = action
}
