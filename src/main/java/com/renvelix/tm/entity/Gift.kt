/*
 * Describes one gift event parsed by Gson: price fields, count and display size, the recipient as
 * the first* fields and the sender as the second* fields, lucky-gift count, time and lottery list,
 * and an optional party barrage message. Two computed properties derive view values from size and
 * luckGiftCreateTime.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName
import app.ui2.formatTimestamp

data class Gift(
    @SerializedName("gift_id")var gift_id:Int =0,
    @SerializedName("gift_name") val gift_name:String="",
    val coin:Int=0,
    @SerializedName("sale_coin")val sale_coin:Int=0,
    val url:String="public/gift/pic/posche.svga",
    val icon:String="",
    var num:Int=1,
    var size:String="",
    @SerializedName("toUserId")var firstId:Long =0,
    @SerializedName("toUserNick")var firstName: String="",
    @SerializedName("toUserAvatar")var firstAvatar:String="",
    @SerializedName("senderId")var secondId:Long=0,
    @SerializedName("senderNick")var secondName: String="",
    @SerializedName("senderAvatar")var secondAvatar: String?=null,
    //幸运礼物时间
    @SerializedName("gift_num") val luckGiftNum:Int=0,
    @SerializedName("create_time") val luckGiftCreateTime: Long=0,
    @SerializedName("lottery_info")var multipleList:List<Int>? =null,
    //派对广播消息
    var partyBarrage: RoomMessage? = null,

) {
    /**
     * The match is exact and case-sensitive, so the default empty size gives false.
     */
    val isFullScreen: Boolean
        get() = size == "FULL_SCREEN"
    val luckGiftCreateTime_2
    get() =   formatTimestamp(luckGiftCreateTime, "yyyy-MM-dd HH:mm:ss")
}
