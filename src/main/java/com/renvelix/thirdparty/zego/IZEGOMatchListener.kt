/*
 * Declares the callbacks a room session reports to its listener. They cover a token about to
 * expire, the local user entering and users entering, failing or leaving, network quality on each
 * side, and publish and device failures. Others report stream lists growing or shrinking per user,
 * and audio or video breaks and their recovery.
 */
package com.renvelix.thirdparty.zego

interface IZEGOMatchListener {

    fun onTokenWillExpire(roomID: String, remainingSeconds: Int)

    fun onMyselfEnterRoomSuccess()

    fun onUserEnterRoomFail(roomId: String = "")

    fun onUsersEnter(roomId: String, userIds: List<String>)

    fun onUserExit(roomId: String, userIds: List<String>)

    fun onMineNetworkQuality(upQuality: Int, downQuality: Int)

    fun onOtherNetworkQuality(userId: String, upQuality: Int, downQuality: Int)

    fun onPublishStreamFail(streamid: String, errorCode: Int)

    fun onDeviceError(deviceName: String)

    //媒体线路切换
    fun onMediaStreamIncrease(userId: String, streamIds: List<String>)

    fun onMediaStreamReduce(userId: String, streamIds: List<String>)

    fun onVideoBreakOccur(userId: String)

    fun onVideoBreakResume(userId: String)

    fun onAudioBreakOccur(userId: String)

    fun onAudioBreakResume(userId: String)
}
