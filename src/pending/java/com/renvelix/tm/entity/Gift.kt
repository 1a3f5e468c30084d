package com.renvelix.tm.entity

import json.JsonKeyAnnotation
import util.formatTimestamp

/**
 * The first* fields hold the recipient (toUser* keys) and the second* fields hold the sender
 * (sender* keys), despite their names.
 */
data class Gift(
    @JsonKeyAnnotation("gift_id")var gift_id:Int =0,
    @JsonKeyAnnotation("gift_name") val gift_name:String="",
    val coin:Int=0,
    @JsonKeyAnnotation("sale_coin")val sale_coin:Int=0,
    val url:String="public/gift/pic/posche.svga",
    val icon:String="",
    var num:Int=1,
    var size:String="",
    @JsonKeyAnnotation("toUserId")var firstId:Long =0,
    @JsonKeyAnnotation("toUserNick")var firstName: String="",
    @JsonKeyAnnotation("toUserAvatar")var firstAvatar:String="",
    @JsonKeyAnnotation("senderId")var secondId:Long=0,
    @JsonKeyAnnotation("senderNick")var secondName: String="",
    @JsonKeyAnnotation("senderAvatar")var secondAvatar: String?=null,
    //幸运礼物时间
    @JsonKeyAnnotation("gift_num") val luckGiftNum:Int=0,
    @JsonKeyAnnotation("create_time") val luckGiftCreateTime: Long=0,
    @JsonKeyAnnotation("lottery_info")var multipleList:List<Int>? =null,
    //派对广播消息
    var partyBarrage: RoomMessage? = null,

) {
    /**
     * This is an exact, case-sensitive match, so the default empty size never counts as full
     * screen.
     */
    val isFullScreen: Boolean
        get() = size == "FULL_SCREEN"
    val luckGiftCreateTime_2
    get() =   luckGiftCreateTime.formatTimestamp("yyyy-MM-dd HH:mm:ss")
}
