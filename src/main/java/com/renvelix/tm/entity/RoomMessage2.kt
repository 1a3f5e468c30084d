/*
 * Mutable Gson model of a room message: the type field selects which nested payload is filled,
 * such as gift, red packet, tip, welcome, packet pickup or lottery. Outgoing messages are built
 * through the fill methods, which write into this instance and its nested objects. fillRedPacket
 * copies the outer redPacketId, so that field must be set first. All payload types except Lottery
 * are inner classes, so each is tied to an enclosing RoomMessage2.
 */
package com.renvelix.tm.entity

import app.chat.UserSession
import com.google.gson.annotations.SerializedName

class RoomMessage2 {
    //内容
    var content: String? = null

    //公屏内容
    @SerializedName("outer_show")
    var outerContent: String? = null

    //红包id
    @SerializedName("red_packet_id")
    var redPacketId = ""

    //消息类型
    var type = -1

    //自定义消息内容 消息类型为礼物时,需要填写
    var gift: Gift? = null
    var redPacket: RedPacket? = null
    var tip: Tip? = null
    var welcome: Welcome? = null
    var getPacket: GetPacketInfo? = null
    var lottery: Lottery? = null
    var user: User? = null
    var message: String? = null
    var coin: Int = 0

    /**
     * Marks the message as a gift and records two parties on it. The passed user becomes the first
     * side and the current session user becomes the second. A missing user gives id 0 and an empty
     * name and avatar. This changes the passed Gift itself and returns this for chaining.
     */
    fun fillGroupGift(gift: Gift, user: User?): RoomMessage2? {
        type = 1
        this.gift = gift
        this.gift?.firstId = user?.id?.toLong() ?: 0L
        this.gift?.firstName = user?.nick ?: ""
        this.gift?.firstAvatar = user?.avatar ?: ""
        this.gift?.secondId = UserSession.getUser()?.id?.toLong() ?: 0L
        this.gift?.secondName = UserSession.getUser()?.nick ?: ""
        return this
    }

    /**
     * Replaces any existing redPacket, copying the outer redPacketId (serialized there as
     * packetId, not red_packet_id), familyId, and targetId as the sender.
     */
    fun fillRedPacket(familyId: Long, targetId: Long) {
        redPacket = RedPacket()
        redPacket?.redPacketId = redPacketId
        redPacket?.familyId = familyId
        redPacket?.senderId = targetId
    }

    inner class RedPacket {
        //红包id
        @SerializedName("packetId")
        var redPacketId = ""

        //家族id
        var familyId = 0L

        //发送者
        var senderId = 0L
    }

    inner class Tip {
        //消息内容
        var message: String? = ""

        //类容链接
        var link: String? = null

        //类容链接标题
        var link_title: String? = null

        //消息类型（0：普通消息 1：公告（自己拿通知））
        var tip_type: Int? = 0

        //投诉id
        @SerializedName("feedback_id")
        var feedbackId: Int? = null

        //跳转范围
        var range: SystemJumpRange? = null
    }

    inner class Welcome {
        @SerializedName("first_id")
        var firstId = 0L
        var visitor = 0

        @SerializedName("first_name")
        var firstName = ""

        //房间名称
        @SerializedName("family_name")
        var familyName = ""
    }

    data class Lottery(
        val user_id: Int,
        val nick_name: String,
        val coin: Int,
        val blind_multiple: Int,
        val gift_name: String
    )

    inner class GetPacketInfo {
        @SerializedName("first_id") //领取人
        var firstId = 0L

        @SerializedName("first_name") //领取人名称
        var firstName = ""

        @SerializedName("second_id") //发送给
        var secondId = 0L

        @SerializedName("second_name") //发送给
        var secondName = ""

        //红包id
        @SerializedName("packetId")
        var redPacketId = ""

        //领取多少
        var coin = 0

        @SerializedName("family_name")
        var familyName = ""
    }
}
