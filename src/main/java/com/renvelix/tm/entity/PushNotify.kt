package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

/*
type:
1.普通文字消息
3.普通图片消息
4.上锁图片消息
5.开锁不用弹框
6.设置support
9.赠送礼物
10.头条播报
12.邀約视频
13.通话中邀約拒絕 不用弹框
14.融云群发通知 用作消息回话列表的更新
15.房间消息推送通知
16.多人房红包大礼包消息通知
17.取消引流弹框状态
18.红色警报推送
19.多人抽奖大礼包
20.开启风格标签
 */
data class PushNotify(
    val type: Int = 0,
    val topic_id: Long,//表白墙话题ID
    val destination: String, //目的地址
    val title: String,
    val content: String,
    val tencent_id: String, //目的用户腾讯id
    val user_id: Int, // 发送者。
    val user_info: User?,
    val canShow: Boolean,
    val room: Int,
    @SerializedName("initiator_id")
    val initiatorId: Int, //邀请发起者的id
    @SerializedName("face_url")
    val avatar: String,
    val nickname: String,
    val zego_room_id: String, //存放video_live_url
    @SerializedName("call_type")
    val callType: Int,//1:语音 2：视频

    // 心動點亮
    val head_data: GiftMessage? = null,
    // 告白牆贈禮
    val tv_data: GiftRecord? = null,
    // 綁定離線郵件管道（離線郵件，可透過「附帶管道」實現開關操作）
    val call_data: OfflineInfo? = null,
    // 掛斷推送
    @SerializedName("hang_up")
    val hangUp: HangUp? = null, //結束視訊的人。

    // 多人抽奖大礼包
    val task: PushTask? = null, // 任务信息
    @SerializedName("lottery_data")
    val lotteryData: PartyWinGiftEntity? = null // 抽奖信息
)
