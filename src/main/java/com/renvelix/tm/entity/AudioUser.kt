/*
 * Holds a user record parsed by Gson, where every field is nullable, and converts it to and from
 * the app's User model. convertToUser swaps missing values for zero or empty defaults. fillByUser
 * copies a User's fields back into this object and returns the same instance.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class AudioUser(
    @SerializedName("user_id")
    var id: Int? = null,
    @SerializedName("tencent_id")
    var tencentId: String? = null,
    @SerializedName("nick_name")
    var nick: String? = null,
    @SerializedName("image_url")
    var avatar: String? = null,
    @SerializedName("sexual")
    var role: String? = null,
    /*价格设置*/
    @SerializedName("word_price")
    var wordPrice: Int? = null,
    @SerializedName("voice_price")
    var voicePrice: Int? = null,
    @SerializedName("video_price")
    var videoPrice: Int? = null,
    var intimacy: Float? = null,
    var age: Int? = null,
    var city: String? = null,
    /**是否真实用户*/
    var real: Int? = null,
    var charge: Int? = null,
    @SerializedName("new_version")
    var newVersion: Int? = null
) {

    /**
     * Nulls become defaults, so a null id gives 0 and a null intimacy gives 0.0f. The three prices
     * and real stay nullable. charge and newVersion are not carried over.
     */
    fun convertToUser(): User {
        return User(
            id = id ?: 0,
            tencentId = tencentId ?: "",
            nick = nick ?: "",
            avatar = avatar ?: "",
            role = role ?: "",
            wordPrice = wordPrice,
            voicePrice = voicePrice,
            videoPrice = videoPrice,
            intimacy = intimacy ?: 0.0f,
            age = age ?: 0,
            city = city ?: "",
            real = real
        )
    }

    /**
     * A null user sets every copied field to null. charge and newVersion keep their earlier values
     * because they are never assigned here.
     */
    fun fillByUser(user: User?): AudioUser {
        this.id = user?.id
        this.tencentId = user?.tencentId
        this.nick = user?.nick
        this.avatar = user?.avatar
        this.role = user?.role
        this.wordPrice = user?.wordPrice
        this.voicePrice = user?.voicePrice
        this.videoPrice = user?.videoPrice
        this.intimacy = user?.intimacy
        this.age = user?.age
        this.city = user?.city
        this.real = user?.real
        return this
    }

    /**
     * This is an exact comparison with fixed literals, so a null role makes both isBoy and isGirl
     * false.
     */
    fun isBoy() = role == "男"
    fun isGirl() = role == "女"
    /**
     * Only the value 1 counts as true; null or any other number gives false.
     */
    fun isCharge() = (charge == 1)
    fun isNewVersion(): Boolean = newVersion == 1
}
