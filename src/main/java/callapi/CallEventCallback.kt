/*
 * The listener for call signalling and media-room events. CallSignalCallback invokes every method,
 * several under other names; for instance, its onInviteSent arrives here as onDismissCall.
 */
package callapi

/**
 * 通话事件回调：CallController 把信令和房间事件报给它（实现见 CallManager.CallEventListener）
 */
interface CallEventCallback {
    // 邀请已发出
    fun onDismissCall()

    fun onCallRejected(calleeUserName: String?)

    fun onCallEnd(duration: Long, roomId: String)

    // 被邀请方无应答
    fun onNoResponse(call: String?)

    fun onEnterRoom(channelName: String?)

    // close 为 true：对方网络恢复
    fun onStreamStateChanged(streamId: String?, close: Boolean)

    fun onUserEnter(peerId: String?)

    // 邀请超时（被邀请方）
    fun onCallingTimeout()

    fun onCallCanceled()

    fun onError(error: String?)

    fun onLineBusy(fromUserId: String?)

    /**
     * The last argument arrives from the showPopup parameter of CallSignalCallback.onInvited.
     */
    fun onInvited(sponsor: String?, list: List<String>?, isFromGroup: Boolean, callType: Int, roomId: String, isExpired: Boolean)

    /**
     * From CallSignalCallback, isDownWard is always true, and this is called only when a stream
     * stops.
     */
    fun onRemoteVideoPaused(streamId: String?, isDownWard: Boolean)

    fun onTokenExpiring(roomId: String)

    fun onRemoteStreamAdded(streamId: String)

    fun onRemoteAudioPaused(streamId: String?, isDownWard: Boolean)
}
