/*
 * Models one chat-room message with Gson field names and builds outgoing messages through chained
 * methods. Each method writes fields on this object and returns it, so setUser, setIdentity and a
 * fill call together compose one message. Going by what the methods write, type 1 with a
 * systemType is a system notice, 2 is text, 3 and 4 send and grab a red packet, and 5 is a gift.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName
import app.chat.UserSession

class RoomMessage {
    var type: Int? = null
    var content: String? = null
    var gift: GiftInfo? = null
    var at: List<String>? = null

    @SerializedName("user_id")
    var userId: Long? = null

    @SerializedName("nick_name")
    var nick: String? = null

    @SerializedName("image_url")
    var avatar: String? = null

    var sexual: String? = null

    @SerializedName("vip_level")
    var vip: Int? = null

    @SerializedName("wealth_level")
    var wealthLevel: Int? = null

    @SerializedName("charm_level")
    var charmLevel: Int? = null

    @SerializedName("hot_rank")
    var hotMan: Int? = 0

    @SerializedName("rich_rank")
    var richMan: Int? = 0

    var identity: Int? = null

    var theme: Int? = null   									// 主题(房间属性)

    @SerializedName("system_type")
    var systemType: Int? = null									// 系统消息类型
    var room_name: String? = null

    @SerializedName("redPacket")
    var red: RedPacket? = null

    // 通知
    var notice: String? = null

    /**
     * Identity 1 marks the creator, and isManage also accepts 2, so a creator is always a manager.
     */
    val isCreator: Boolean
        get() = identity == 1

    val isManage: Boolean
        get() = identity == 2 || isCreator

    val isHotMan: Boolean
        get() = hotMan == 1

    val isRichMan: Boolean
        get() = richMan == 1

    /**
     * A null vip counts as 0, and the animation shows only above 12: 13 gives true and 12 gives
     * false.
     */
    fun showEntryAnim(): Boolean = (vip ?: 0) > 12

    inner class RedPacket {
        var coin: Int? = null

        @SerializedName("packetId")
        var redPacketId: String? = null

        var senderId: Long? = null
        var senderNick: String? = null
        var status: Int? = null
    }

    inner class GiftInfo {
        var coin: Int = 0
        var gift_id: Int = 0

        @SerializedName("lottery_info")
        var multipleList: String? = null

        var num: Int = 0
        var senderId: Int = 0
        var toUserId: Int = 0
        var gift_name: String = ""
        var url: String = ""
        var icon: String = ""
        var senderNick: String = ""
        var senderAvatar: String = ""
        var toUserAvatar: String = ""
        var toUserNick: String = ""
        var size: String = ""

        /**
         * Splits the comma-joined multipliers that fillGift writes. A null or blank value gives
         * null, "2,5,10" gives [2, 5, 10], and a non-integer entry makes toInt throw.
         */
        fun getMultipleList(): List<Int>? {
            if (multipleList.isNullOrBlank()) return null
            val s = multipleList?.split(",")
            return s?.map { it.toInt() }
        }
    }

    /**
     * The first let runs only for a non-null user: girls get charmLevel from stats and others get
     * wealthLevel. The second let runs in every case, so the rank flags still apply and this is
     * returned even when user is null.
     */
    fun setUser(user: User?, stats: UserStats?, rank: RoomDetail.MemberPower?): RoomMessage = user?.let {
        userId = it.id.toLong()
        nick = it.nick
        avatar = it.avatar
        sexual = it.role
        vip = it.memberLevel
        if (user.isGirl()) charmLevel = stats?.charmLevel
        else wealthLevel = stats?.richLevel
    }.let {
        // 排行
        if (rank != null) {
            hotMan = rank.hotMan
            richMan = rank.richMan
        }
        this
    }

    fun setContent(content: String, at: List<String>? = null): RoomMessage {
        // Type 2 is plain text, and fillForceDownMic uses the same code.
        this.type = 2
        this.content = content
        this.at = at
        return this
    }

    fun setIdentity(role: Int?): RoomMessage {
        // A null role becomes 0, which makes both isCreator and isManage false.
        this.identity = role ?: 0
        return this
    }

    fun fillGift(g: Gift, toUser: User?): RoomMessage {
        type = 5
        val gift = GiftInfo()
        gift.gift_id = g.gift_id
        gift.gift_name = g.gift_name
        gift.num = g.num
        gift.url = g.url
        gift.icon = g.icon
        gift.coin = g.coin
        gift.size = g.size
        // The sender always comes from the current UserSession, not from the Gift. A null
        // recipient leaves id 0 and an empty nick and avatar.
        gift.senderId = UserSession.getUserId()
        gift.senderNick = UserSession.nick
        gift.senderAvatar = UserSession.avatar
        gift.toUserId = toUser?.id ?: 0
        gift.toUserNick = toUser?.nick ?: ""
        gift.toUserAvatar = toUser?.avatar ?: ""
        // Multipliers are stored as one comma-joined string, so [2, 5] becomes "2,5", which
        // getMultipleList splits back.
        gift.multipleList = g.multipleList?.map { it.toString() }?.joinToString(",")// 倍率
        this.gift = gift
        return this
    }

    // 发红包
    fun fillRed(redId: String): RoomMessage {
        val red = RedPacket()
        red.redPacketId = redId
        this.red = red
        red.status = 0
        this.type = 3// 红包
        return this
    }

    fun fillRemind(notice: String?): RoomMessage {
        this.type = 1
        // systemType 4 is this reminder notice, while fillFirstEnterRoomNotice writes the same
        // notice field under 5.
        this.systemType = 4
        this.notice = notice
        return this
    }

    // 抢红包
    fun fillRobRed(partyBarrage: RoomMessage, coin: Int): RoomMessage {
        val red = RedPacket()
        // The sender fields are copied from the original red packet message, and coin is the
        // amount passed in.
        red.senderId = partyBarrage.userId
        red.senderNick = partyBarrage.nick
        red.coin = coin
        this.red = red
        this.type = 4// 抢红包
        return this
    }


    fun fillRoomName(roomName: String): RoomMessage {
        type = 1
        systemType = 3// room name
        room_name = roomName
        return this
    }


    fun fillTheme(theme: Int): RoomMessage {
        type = 1//Room MSG
        systemType = 2// theme
        this.theme = theme
        // Builds the visible text from the theme code: 3 gives 房间主题修改为游戏主题, and any code other
        // than 2, 3 and 4 falls back to 娱乐.
        this.content = "房间主题修改为" + when (theme) {
            2 -> ""
            3 -> "游戏"
            4 -> "电台"
            else -> "娱乐"
        } + "主题"
        return this
    }

    fun fillForceDownMic(): RoomMessage {
        type = 2
        content = "已被抱下麦"
        return this
    }

    fun fillFirstEnterRoomNotice(notice: String): RoomMessage {
        type = 1
        systemType = 5
        this.notice = notice
        return this
    }
}
