/*
 * Feed is a Gson-mapped post whose serialized names map snake_case JSON keys onto the properties,
 * carrying both the post and its author's profile fields. The class body turns raw integer flags
 * and numbers into display values: VIP level, online state, same-city matching, a distance or city
 * label, and an income label. The online state is computed on first read and stored in a private
 * field, so later reads on the same instance return that first result.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Feed(
        @SerializedName("dynamic_id")
        val id: Int,
        @SerializedName("content")
        val content: String?,
        val phone:String = "",
        @SerializedName("photos")
        val images: String,
        @SerializedName("feed_type")
        val mediumType: Int,
        @SerializedName("create_time")
        val time: Long,
        @SerializedName("recommend_time")
        val recommendTime: Long?,
        val distance: Int = 1000,
        val duration: Int,
        val sexual: String,
        val topics: List<Topic>?,
        @SerializedName("show_address")
        val showLocation: Int,
        val city: String?,
        val address: String,
        @SerializedName("latitude")
        val lat: Double?,
        @SerializedName("longitude")
        val lng: Double?,
        @SerializedName("like_count")
        var thumbCount: Int,
        @SerializedName("commit_count")
        var commentCount: Int,
        @SerializedName("upvote_status")
        var thumbed: Boolean,
        @SerializedName("type")
        val visibility: Int,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("nick_name")
        val userNick: String,
        @SerializedName("image_url")
        val userAvatar: String,
        @SerializedName("age")
        val userAge: Int,
        @SerializedName("constellation")
        val userConstellation: String,
        @SerializedName("vip_level")
        val userMemberLevel: Int,
        @SerializedName("touch_status")
        var userWatched: Boolean,
        var friend: Boolean = false,
        @SerializedName("user_status")
        var userStatus: Int? = 0,
        @SerializedName("last_login_time")
        val lastLoginTime: Int?,
        @SerializedName("identity_status")
        val healthStatus: Int? = null,
        val goddess: Int? = null,
        val real: Int? = null,
        val profession: String? = null,
        val height: Int? = null,
        val income: Int? = null,
        val userCity: String? = null,
        val userDistance: Int? = null,
        var accost: Boolean = false,
) {

    private var onlineCache: Boolean? = null

    private fun isHealth() = healthStatus == 1

    val isIdentity get() = healthStatus == 1

    /**
     * 是否为女神
     */
    fun isGoddess() = goddess == 1

    /**
     * 是否真人认证
     */
    fun isReal() = real == 1

    fun isGirl(): Boolean = sexual == "女"

    fun showLocation(): Boolean = showLocation == 1

    // A member level shows only while userStatus is 0; any other status, null included, yields 0.
    val vipLevel: Int get() = if (userStatus == 0) userMemberLevel else 0

    /**
     * Online if the last login was less than two hours ago; the result is cached.
     */
    val isOnline: Boolean get() {
        // The cache is filled once and never cleared, so an instance kept for long keeps its first
        // answer. lastLoginTime is compared in seconds against the clock, and a null counts as 0,
        // which reads as offline.
        if (onlineCache == null) {
            val currentTime: Long = Date().time / 1000
            // Example: now 10000 and last login 3000 gives 7000, under 7200, so online.
            onlineCache =
                    (currentTime - (lastLoginTime ?: 0)) < 7200L
        }
        return onlineCache!!
    }

    fun isSameCity(cName: String?): Boolean {
        // Both names drop every occurrence of the same character before the exact comparison. A
        // null or blank argument, or a null city, gives false.
        return cName != null && city != null && !cName.isBlank() && cName.replace("市", "") == city.replace("市", "")
    }

    fun distanceStr(isDistance:Boolean = false): String? {
        // userCity is returned when no distance is asked for, and also when userDistance is null.
        if (!isDistance) return userCity
        if (userDistance != null) {
            val distanceStr: String = when {
                // Above 100000 m only whole km remain: 123456 gives "123km".
                userDistance > 100000 -> {
                    "${(userDistance) / 1000}km"
                }
                // One decimal digit: 54321 gives 54 and 543 % 10 = 3, so "54.3km".
                userDistance > 10000 -> {
                    "${(userDistance) / 1000}.${(userDistance) / 100 % 10}km"
                }
                // Two zero-padded digits: 1050 gives 105 % 100 = 5, so "1.05km". Exactly 1000
                // falls through to "1000m".
                userDistance > 1000 -> {
                    "${(userDistance) / 1000}.${((userDistance) / 10 % 100).toString().padStart(2, '0')}km"
                }
                userDistance > 0 -> {
                    "${userDistance}m"
                }
                else -> ""
            }
            return distanceStr
        }
        return userCity
    }

    fun getIncomeStr(): String {
        // Codes 1 to 6 pick a fixed label; null or any other code gives an empty string.
        return when (income) {
            1 -> {
                "10万以下"
            }
            2 -> {
                "10万~20万"
            }
            3 -> {
                "20万~30万"
            }
            4 -> {
                "30万~50万"
            }
            5 -> {
                "50万~100万"
            }
            6 -> {
                "100万以上"
            }
            else -> ""
        }
    }
}
