/*
 * Holds one user's gift record: id, nickname, coin count, image URL, gift name and a multiple,
 * each non-null behind a getter.
 */
package com.renvelix.tm.entity

data class PartyWinGiftEntity(
    private val user_id:Int,
    private val nick_name:String,
    private val coin:Int,
    private val image_url:String,
    private val gift_name:String,
    private val blind_multiple:Int
){
    fun getUser_id() = user_id

    fun getNick_name() = nick_name

    fun getCoin() = coin

    fun getImage_url() = image_url

    fun getGift_name() = gift_name

    fun getBlind_multiple() = blind_multiple
}
