/*
 * Holds the home-screen search criteria as mutable nullable fields, where null means that
 * criterion is unset; getHeight joins the two height bounds into one comma-separated range string.
 */
package com.renvelix.tm.entity

import app.chat.UserSession

data class HomeFilter(
    var onlineFirst: Int? = null,
    var constellation: String? = null,
    var minHeight: Int? = null,
    var maxHeight: Int? = null,
    var minAge: Int? = null,
    var maxAge: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var head: Int? = null,
    var health: Int? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var address: String? = null,
        val sex: String? = if (UserSession.isFemale())"男" else "女",// 性别，男|女 两者之一
        val age: String? = null,//年龄
        val notShowHasSayHello: Boolean? = false, //不显示已打过招呼的
) {
    fun getHeight(): String? {
        return if (minHeight == null && maxHeight == null) {
            null
        } else if (minHeight != null && maxHeight != null) {
            "$minHeight,$maxHeight"
        } else {
            // With one bound set, that value fills both ends: minHeight 160 alone gives "160,160",
            // while 160 and 180 together give "160,180".
            val fill = minHeight ?: maxHeight ?: ""
            "$fill,$fill"
        }
    }

    fun check() {
    }
}
