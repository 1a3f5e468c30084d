/*
 * Runs one-to-one voice or video calls by tying Tencent IM signaling, which carries invite,
 * accept, reject, cancel and hang-up messages, to a ZEGO media room that carries the audio and
 * video streams. A caller goes through startCall and a callee through acceptCall; both enter
 * joinRoom, and once the local room login succeeds the caller sends the invitation or the callee
 * sends the acceptance. When the other user enters the room, publishing starts and the connect
 * time is stamped. Remote playback starts when the remote stream appears. All call state lives in
 * instance fields that resetCallState returns to their initial values, and every outcome is
 * reported through the shared CallSignalCallback.
 */
package app.voicecall;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.renvelix.thirdparty.zego.IZEGOMatchListener;
import com.renvelix.thirdparty.zego.ZEGOEngineManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSignalingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import callapi.CallController;
import callapi.CallController.LoginCallback;
import callapi.CallEventCallback;

import callmodel.CallModel;
import callmodel.CallSignalCallback;

import org.json.JSONObject;

import app.ui2.AppUtilsKt;

public class VoiceCallManager extends CallController {
    private CallSignalCallback callListener;
    private final Context appContext;
    private int sdkAppId;
    private String userId = "";
    private View localView;
    private View remoteView;
    private boolean inCall = false; // 是否进入通话页面
    private String currentCallId = ""; //当前聊天 callId
    private String currentRoomId = ""; //当前聊天 roomId
    private boolean roomJoined = false; //是否加入房间
    private long callStartTime = 0; //真正开始通话的时间 timestamp(millis)
    /**
     * Hang-up duration in seconds taken from the peer's hang-up message; -1 means none was
     * received, so sendSignal measures the duration locally.
     */
    private int hangUpDuration = -1;
    /**
     * Non-empty only on the callee side: it holds the inviter of the pending invitation, and many
     * branches test it to tell callee from caller.
     */
    private String groupCallId = ""; //来电邀请人ID
    private int chatType = 0; //当前通话类型
    private boolean ready = true;
    /**
     * Id of the first remote stream announced in the room; the break events, playback and room
     * logout all use it.
     */
    private String remoteStreamId = "";
    /**
     * The peer: the invitee for a caller, or the inviter once a callee accepts; hang-up and cancel
     * are addressed to it.
     */
    private String callUserId = "";
    private String roomToken = "";

    /**
     * Keeps the context and creates the CallSignalCallback that collects listeners added through
     * setCallEventCallback; the Application argument is not kept.
     */
    public VoiceCallManager(Context application, Application app) {
        this.appContext = application;
        this.callListener = new CallSignalCallback();
    }

    /**
     * The event handler is installed before loginRoom so that the room-login callbacks reach this
     * object. The user id is passed with the literal "PiDan_" prefix removed, so "PiDan_u7" logs
     * in as "u7". The boolean argument is true only for call type 2.
     */
    private void joinRoom() {
        Log.d("音视频DEBUG", "进入房间：" + currentRoomId + " 当前用户ID" + userId);
        ZEGOEngineManager.INSTANCE.setEventHandler(zegoEventListener);
        roomJoined = true;
        ZEGOEngineManager.INSTANCE.loginRoom(currentRoomId, userId.replace("PiDan_", ""), chatType == 2, localView, roomToken);
        if (callListener != null) {
            callListener.onEnterRoom(currentRoomId);
        }
    }

    /**
     * Treats signaling data as a call message only if it parses as a JSON object that holds the
     * call-type key; text that does not parse is logged and yields false.
     */
    private boolean isCallInvitationData(String data) {
        try {
            JSONObject callingJson = new JSONObject(data);
            return callingJson.has(CallModel.KEY_CALL_TYPE);
        } catch (Exception e) {
            Log.d("音视频DEBUG", "isCallingData json parse error");
        }
        return false;
    }

    //zego回调
    private IZEGOMatchListener zegoEventListener = new IZEGOMatchListener() {
        // An engine device error is reported as the error text and then ends the call locally.
        @Override
        public void onDeviceError(String s) {
            if (callListener != null) {
                callListener.onError(s);
            }
            resetCallState();
        }

        @Override
        public void onUserEnterRoomFail(String s) {
            // On the callee side the invitation is also rejected, but only when a listener is
            // attached. The room state is reset in every case.
            if (callListener != null) {
                if (!TextUtils.isEmpty(groupCallId)) {
                    rejectCall();
                }
                callListener.onError(s);
            }
            resetCallState();
        }

        // Runs after the local room login. This is the point where signaling starts, so the peer
        // is never invited or told of an acceptance before this side is in the room.
        @Override
        public void onMyselfEnterRoomSuccess() {
            // An empty groupCallId means this side placed the call. It invites callUserId with
            // action 1, and the returned invitation id becomes currentCallId so that later reject,
            // cancel and timeout events can be matched against it.
            if (TextUtils.isEmpty(groupCallId)) {
                CallModel model = new CallModel();
                // 通话类型为邀请
                model.action = 1;
                List<String> inviteUserList = new ArrayList<String>();
                inviteUserList.add(callUserId);
                model.invitedList = inviteUserList;
                model.roomId = currentRoomId;
                model.showPopup = false;
                model.callType = chatType;
                currentCallId = sendSignal(callUserId, "", 1, model);
                Log.d("音视频DEBUG", "当前 mCurCallID：" + currentCallId);
            } else {
                // On the callee side, action 7 accepts the stored invitation, addressed to the
                // inviter.
                sendSignal(groupCallId, currentCallId, 7, null);
            }
        }

        @Override
        public void onAudioBreakOccur(String streamId) {
            // Only a break on the tracked remote stream is reported; breaks on other streams and
            // both resume events are ignored.
            if (streamId.equals(remoteStreamId)) {
                if (callListener != null) {
                    callListener.onAudioAvailable(streamId, false);
                }
            }

        }

        @Override
        public void onAudioBreakResume(String s) {

        }

        @Override
        public void onVideoBreakOccur(String streamId) {
            if (streamId.equals(remoteStreamId)) {
                if (callListener != null) {
                    callListener.onVideoAvailable(streamId, false);
                }
            }

        }

        @Override
        public void onVideoBreakResume(String s) {

        }

        @Override
        public void onMediaStreamIncrease(String roomID, List<String> streamList) {
            // Only the first stream in the list is tracked. For call type 2, the caller uses
            // startPreviewAndPlay while the callee plays the stream into remoteView. Type 1 plays
            // with no view, which suits audio only. Any other type skips playback but still sends
            // the notifications.
            if (!streamList.isEmpty()) {
                remoteStreamId = streamList.get(0);
                if (callListener != null) {
                    callListener.onRemoteNetworkState(remoteStreamId, false);
                }
                if (chatType == 2) {
                    if (groupCallId.isEmpty()) {
                        startPreviewAndPlay();
                    } else {
                        ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, remoteView);
                    }
                } else if (chatType == 1) {
                    ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, null);
                }

                //通知通话页面本地流ID
                if (callListener != null) {
                    // The local stream id is rebuilt the same way it was published, so the call
                    // page gets the id that startPublishStream used.
                    callListener.onLocalStreamReady(buildStreamId(userId));
                }
            }
        }

        @Override
        public void onMediaStreamReduce(String roomID, List<String> streamList) {

        }

        // A publish failure is reported with a fixed error string, but the call is not reset.
        @Override
        public void onPublishStreamFail(String s, int i) {
            if (callListener != null) {
                callListener.onError("PUBLISH_STREAM_FAIL");
            }

        }

        // The expiry warning is forwarded only for the current room. The listener is expected to
        // fetch a new token and hand it back through refreshRoomToken.
        @Override
        public void onTokenWillExpire(String roomID, int remainTimeInSecond) {
            Log.d("音视频DEBUG", "onTokenWillExpire: roomId:" + roomID + " mCurRoomID:" + currentRoomId);
            if (roomID.equals(currentRoomId)) {
                if (callListener != null) {
                    callListener.onTokenWillExpire(roomID);
                }
            }
        }

        @Override
        public void onUsersEnter(String roomID, List<String> userList) {
            // An empty user list ends the call. Otherwise the connect time is stamped here: a
            // non-zero callStartTime marks the call as connected, which makes a later hang-up send
            // action 5 with a duration instead of a cancel.
            if (userList.isEmpty()) {
                resetCallState();
                return;
            }
            Log.d("音视频DEBUG", "有用户进入房间:" + userList.get(0) + ",nowCallUserId: " + callUserId);
            //有其他用户进入房间 开始推流
            callStartTime = System.currentTimeMillis();
            Log.d("音视频DEBUG", "开始推流streamID:" + buildStreamId(userId));
            ZEGOEngineManager.INSTANCE.startPublishStream(buildStreamId(userId));
            if (callListener != null) {
                callListener.onUserEnter(userList.get(0));
            }
        }

        @Override
        public void onUserExit(String roomID, List<String> userList) {

        }

        @Override
        public void onMineNetworkQuality(int localQuality, int remoteQuality) {
        }

        // Any quality report from the other side forwards the remote state with true for the
        // tracked stream; the quality values themselves are not used.
        @Override
        public void onOtherNetworkQuality(String roomID, int localQuality, int remoteQuality) {
            callListener.onRemoteNetworkState(remoteStreamId, true);
        }
    };

    private V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        // Invitations are dropped unless the data is call JSON and the invitee list names this
        // user, because the signaling channel may carry other traffic.
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            Log.d("音视频DEBUG", "onReceiveNewInvitation inviteID:" + inviteID + ", inviter:" + inviter + " inviteeList: " + inviteeList + " data:" + data);
            //如果不是属于自己的数据 直接return
            if (!isCallInvitationData(data) || !inviteeList.contains(userId)) {
                return;
            }
            handleNewInvitation(inviteID, inviter, groupID, inviteeList, data);
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // Acceptance by the callee needs no signaling reaction here; the caller learns of it
            // through onUsersEnter on the media side.
            Log.d("音视频DEBUG", "onInviteeAccepted inviteID:" + inviteID + ", invitee:" + invitee + " data:" + data);
            if (!isCallInvitationData(data)) {
                return;
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String invitee, String data) {
            // A cancellation counts only when it matches the call held locally; it then resets the
            // state and reports it.
            Log.d("音视频DEBUG", "onInvitationCancelled inviteID:" + inviteID + " data:" + data);
            if (!isCallInvitationData(data)) {
                return;
            }
            //判断是否与本地保存的call ID相等，不相等直接return
            if (!inviteID.equals(currentCallId)) {
                return;
            }
            resetCallState();
            if (callListener != null) {
                callListener.onCallCancelled();
            }
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            Log.d("音视频DEBUG", "onInviteeRejected inviteID:" + inviteID + ", mCurCallID:" + currentCallId + ", invitee:" + invitee + " data:" + data);
            if (!isCallInvitationData(data)) {
                return;
            }
            //判断是否与本地保存的call ID相等，不相等直接return
            if (!currentCallId.equals(inviteID)) {
                return;
            }

            // Gson reads the data into a map. The presence of the line-busy key, written by action
            // 6, tells a busy reply from a plain rejection. If parsing fails, the error is logged
            // and the state is left as it is.
            try {
                Map<String, Object> extraMap = new Gson().fromJson(data, Map.class);
                if (extraMap != null && extraMap.containsKey(CallModel.KEY_LINE_BUSY)) {
                    //对方占线
                    if (callListener != null) {
                        callListener.onLineBusy(invitee);
                    }
                } else {
                    if (callListener != null) {
                        callListener.onReject(invitee);
                    }
                }
                resetCallState();
            } catch (JsonSyntaxException e) {
                Log.d("音视频DEBUG", "onReceiveNewInvitation JsonSyntaxException:" + e);
            }
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            Log.d("音视频DEBUG", "onInvitationTimeout inviteID:" + inviteID);
            if (inviteID.equals(currentCallId)) {
                // On the caller side, every invitee in the list triggers a reset and a per-invitee
                // timeout. On the callee side, only a list that holds this user ends the call.
                if (TextUtils.isEmpty(groupCallId)) {
                    for (String invitee : inviteeList) {
                        resetCallState();
                        if (callListener != null) {
                            callListener.onInviteeTimeout(invitee);
                        }
                    }
                } else {
                    if (inviteeList.contains(userId)) {
                        resetCallState();
                        if (callListener != null) {
                            callListener.onInvitationTimeout();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void login(int sdkAppId, String userId, LoginCallback callback) {
        // A zero app id or an empty user id fails at once with code -1, and no listener is
        // registered.
        if (sdkAppId == 0 || TextUtils.isEmpty(userId)) {
            Log.d("音视频DEBUG", "start login fail. params invalid.");
            if (callback != null) {
                callback.onError(-1, "login fail, params is invalid.");
            }
            return;
        }
        this.sdkAppId = sdkAppId;
        // The signaling listener is added before the early return, so invitations are received
        // both when an existing login is reused and after a new login.
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
        String loginUserId = V2TIMManager.getInstance().getLoginUser();
        // If the IM SDK is already logged in as this user, no new login is made and success is
        // reported at once.
        if (loginUserId != null && loginUserId.equals(userId)) {
            this.userId = loginUserId;
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // A new login uses the token from AppUtilsKt.getDecodedToken. userId is stored only on
        // success, so an invitation that arrives earlier would not match this user.
        V2TIMManager.getInstance().login(userId, AppUtilsKt.getDecodedToken(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                VoiceCallManager.this.userId = userId;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Builds the JSON extra map and routes it by action. Action 1 invites and returns the new
     * invitation id; 5 sends the hang-up as another invitation that carries the duration; 3
     * rejects; 6 rejects with the line-busy key; 2 cancels; 7 accepts. Every other action returns
     * null, and so does every action except 1.
     */
    private String sendSignal(String userId, String callId, int type, CallModel model) {
        Log.d("音视频DEBUG", "开始发送消息，action ==" + type);
        //需要发送的信令数据
        CallModel realCallModel = model != null ? (CallModel) model.clone() : new CallModel();
        realCallModel.action = type;

        //首次通话时间存在，准备发送挂断信令
        long firstCallTime = callStartTime;
        // The duration is attached only for action 5 after a connect. A value received from the
        // peer is preferred; otherwise the long difference is cast to int and then divided by
        // 1000, so 65,400 ms gives 65 seconds.
        if (type == 5 && firstCallTime != 0) {
            if (hangUpDuration != -1) {
                realCallModel.duration = hangUpDuration;
            } else {
                realCallModel.duration = (int) (System.currentTimeMillis() - firstCallTime) / 1000;
            }
            Log.d("挂断消息", "开始发送挂断消息，firstHangUpCallTime：" + hangUpDuration + " realCallModel.duration:" + realCallModel.duration);
            // The hang-up duration and the connect time are cleared at once, so a second action 5
            // does not send a duration again.
            hangUpDuration = -1;
            callStartTime = 0;
        }

        final String modelStr;
        // Every message carries version 1, the current call type and the popup flag; each action
        // then adds its own keys. The receiving side reads these same keys in handleNewInvitation
        // and in the rejection handler.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put(CallModel.KEY_VERSION, 1);
        extraMap.put(CallModel.KEY_CALL_TYPE, chatType);
        extraMap.put(CallModel.KEY_SHOW_POPUP, realCallModel.showPopup);
        switch (realCallModel.action) {
            case 1:
                extraMap.put(CallModel.KEY_ROOM_ID, currentRoomId);
                modelStr = new Gson().toJson(extraMap);

                V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                v2TIMOfflinePushInfo.setTitle("新消息");
                v2TIMOfflinePushInfo.setDesc("你收到一个通话请求");
                // The invitation carries offline push text and a timeout argument of 20; its
                // expiry later comes back through onInvitationTimeout. An error with code 20007 is
                // reported with its own message, other errors as a cancellation, and both end the
                // call.
                String callID = V2TIMManager.getSignalingManager().invite(userId, modelStr, false, v2TIMOfflinePushInfo, 20, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "邀请语音通话失败  callID:" + userId + ",error:" + code + " desc:" + desc);
                        if (code == 20007) {//对方拉黑了
                            if (callListener != null) {
                                callListener.onError("您已被拉黑，通话失败");
                            }
                        } else {
                            if (callListener != null) {
                                callListener.onCallCancelled();
                            }
                        }
                        resetCallState();
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "邀请语音通话成功: 邀请对象：" + userId + " 自定义消息：" + modelStr);
                        if (callListener != null) {
                            callListener.onInviteSent();
                        }
                    }
                });
                return callID;
            case 5:
                extraMap.put(CallModel.KEY_DURATION, realCallModel.duration);
                extraMap.put(CallModel.KEY_ROOM_ID, currentRoomId);
                modelStr = new Gson().toJson(extraMap);
                Log.d("挂断消息", "进入挂断操作。时间为：" + realCallModel.duration + " hangupMapStr :" + modelStr + " userId :" + userId);
                // The hang-up goes to the peer as a new invitation. The receiver recognises it by
                // the duration key and answers with its own hang-up, so both sides end with the
                // same duration.
                V2TIMManager.getSignalingManager().invite(userId, modelStr, false, null, 0, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "通话挂断失败 callID: " + userId + ", error:" + code + " desc:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "通话挂断成功 自定义消息：" + modelStr + " userID:" + userId);
                    }
                });
                // The call end is reported and the state reset right away, without waiting for the
                // send callback, so a failed send does not keep the call open.
                if (callListener != null) {
                    callListener.onCallEnd(realCallModel.duration, currentRoomId);
                }
                resetCallState();
                return null;
            case 3:
                modelStr = new Gson().toJson(extraMap);
                V2TIMManager.getSignalingManager().reject(callId, modelStr, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "用户拒接电话失败 callID:" + callId + ", error:" + code + " desc:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "用户拒接电话成功 自定义消息：" + modelStr);
                    }
                });
                return null;
            case 6:
                //占线拒接
                extraMap.put(CallModel.KEY_LINE_BUSY, CallModel.KEY_LINE_BUSY);
                modelStr = new Gson().toJson(extraMap);
                V2TIMManager.getSignalingManager().reject(callId, modelStr, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "用户当前电话占线，拒接失败  callID:" + callId + ", error:" + code + " desc:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "用户当前电话占线，拒接成功 自定义消息：" + modelStr);
                    }
                });
                return null;
            case 2:
                modelStr = new Gson().toJson(extraMap);
                // Both callbacks reset the state and report a cancellation, so the caller's UI
                // closes whether or not the cancel reached the server.
                V2TIMManager.getSignalingManager().cancel(callId, modelStr, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "通话发起人取消通话失败 callID:" + callId + ", error:" + code + " desc:" + desc);
                        resetCallState();
                        if (callListener != null) {
                            callListener.onCallCancelled();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "通话发起人取消通话成功 自定义消息：" + modelStr);
                        resetCallState();
                        if (callListener != null) {
                            callListener.onCallCancelled();
                        }
                    }
                });
                return null;
            case 7:
                modelStr = new Gson().toJson(extraMap);
                V2TIMManager.getSignalingManager().accept(callId, modelStr, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("音视频DEBUG", "用户接听电话失败 callID:" + callId + ", error:" + code + " desc:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("音视频DEBUG", "用户接听电话成功  自定义消息：" + modelStr);
                    }
                });
                return null;
            default:
                return null;
        }
    }

    /**
     * Both sides build stream ids the same way, room id, "_zego_stream_", then the user id without
     * the "PiDan_" prefix. For example, room "r1" and user "u7" give "r1_zego_stream_u7".
     */
    private String buildStreamId(String nowUserID) {
        return currentRoomId + "_" + "zego_stream" + "_" + nowUserID.replace("PiDan_", "");

    }

    @Override
    public void startCall(String userId, String roomId, int callType, View localView, View remoteView,String roomToken) {
        Log.d("音视频DEBUG", "开始拨打电话，对象ID: " + userId + ", 聊天type ：" + callType);
        // A call is refused when there is no peer or one is already in progress; the error is
        // reported and the state reset.
        if (TextUtils.isEmpty(userId) || inCall) {
            if (callListener != null) {
                callListener.onError("通话异常");
            }
            resetCallState();
            return;
        }

        this.localView = localView;
        this.remoteView = remoteView;
        inCall = true;
        this.callUserId = userId;
        chatType = callType;
        currentRoomId = roomId;
        this.roomToken = roomToken;

        // The room is joined first; the invitation is sent only from onMyselfEnterRoomSuccess.
        joinRoom();
    }

    /**
     * Handles a message that has already passed the filter. It copies the version and call type
     * from the map; Gson reads JSON numbers as Double, hence the casts. A hang-up message ends the
     * current call or is ignored. A real invitation is stored and announced only when no call is
     * active.
     */
    private void handleNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        CallModel model = new CallModel();
        model.callId = inviteID;
        model.groupId = groupID;
        model.action = 1;
        model.invitedList = inviteeList;
        try {
            Map<String, Object> extraMap = new Gson().fromJson(data, Map.class);
            if (extraMap == null) {
                Log.d("音视频DEBUG", "onReceiveNewInvitation extraMap is null, ignore");
                return;
            }
            if (extraMap.containsKey(CallModel.KEY_VERSION)) {
                model.version = ((Double) extraMap.get(CallModel.KEY_VERSION)).intValue();
            }
            if (extraMap.containsKey(CallModel.KEY_CALL_TYPE)) {
                model.callType = ((Double) extraMap.get(CallModel.KEY_CALL_TYPE)).intValue();
                // chatType is overwritten even before the inCall check below, so an invitation
                // that arrives during a call changes the type of the active call.
                chatType = model.callType;
            }
            if (extraMap.containsKey(CallModel.KEY_DURATION)) {
                Log.d("挂断消息", "被告知挂断,时间为：" + extraMap.get(CallModel.KEY_DURATION));
                String checkInviteRoomId = (String) extraMap.get(CallModel.KEY_ROOM_ID);
                //仅处理当前通话房间的挂断消息
                if (inCall && checkInviteRoomId != null && checkInviteRoomId.equals(currentRoomId)) {
                    hangUpDuration = (int) ((Double) extraMap.get(CallModel.KEY_DURATION)).doubleValue();
                    sendHangUpOrCancel(inviter);
                }
                return;
            } else if (extraMap.containsKey(CallModel.KEY_ROOM_ID)) {
                model.roomId = (String) extraMap.get(CallModel.KEY_ROOM_ID);
            }
        } catch (JsonSyntaxException e) {
            Log.d("音视频DEBUG", "onReceiveNewInvitation JsonSyntaxException:" + e);
        }

        // While a call is active, a new invitation is not stored or announced and gets no reply.
        // Otherwise the inviter becomes groupCallId, which marks this side as the callee, and this
        // user is removed from the list that is reported.
        if (!inCall) {
            currentCallId = model.callId;
            currentRoomId = model.roomId;
            chatType = model.callType;
            groupCallId = inviter;
            model.invitedList.remove(userId);
            if (callListener != null) {
                callListener.onInvited(inviter, model.invitedList, false, chatType, currentRoomId, model.showPopup);
            }
        }
    }

    /**
     * Does nothing until the room has been joined. After that, a connected call (non-zero
     * callStartTime) sends the hang-up, action 5, and a call that never connected sends a cancel
     * of currentCallId, action 2.
     */
    private void sendHangUpOrCancel(String inviter) {
        if (this.roomJoined) {
            if (this.callStartTime != 0) {
                sendSignal(inviter, "", 5, null);
            } else {
                sendSignal(inviter, this.currentCallId, 2, null);
            }
        }
    }

    @Override
    public void rejectCall() {
        // Rejection is addressed to the stored invitation and resets at once, without waiting for
        // the send result.
        sendSignal(groupCallId, currentCallId, 3, null);
        resetCallState();
    }

    @Override
    public void hangUp(boolean canceledByServer) {
        // inCall is false until startCall or acceptCall runs, so hanging up a pending incoming
        // call is treated as a rejection.
        if (!inCall) {
            rejectCall();
            return;
        }
        // When the server ended the call, nothing is sent to the peer. The duration is measured
        // locally and is 0 if the call never connected.
        if (canceledByServer) {
            if (callListener != null) {
                long duration = 0;
                if (callStartTime != 0) {
                    duration = (System.currentTimeMillis() - callStartTime) / 1000;
                }
                callListener.onCallEnd(duration, currentRoomId);
            }
            resetCallState();
        } else {
            sendHangUpOrCancel(callUserId);
        }
    }

    @Override
    public void setInCall(Boolean isInCall) {
        this.inCall = isInCall;
    }

    /**
     * Used by the caller for call type 2 once the remote stream appears: the local preview goes to
     * remoteView and the remote stream plays in localView. Nothing happens unless both views are
     * set.
     */
    public void startPreviewAndPlay() {
        if (localView != null && remoteView != null) {
            ZEGOEngineManager.INSTANCE.startPreview(remoteView);
            ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, localView);
        }
    }

    @Override
    public void refreshRoomToken(String roomId, String token) {
        ZEGOEngineManager.INSTANCE.refreshRoomToken(roomId, token);
    }

    /**
     * Logs out of the current room with the tracked stream and returns every call field to its
     * initial value. The listener and the login identity are kept, so the next call needs no new
     * registration.
     */
    public void resetCallState() {
        ZEGOEngineManager.INSTANCE.logoutRoom(currentRoomId, remoteStreamId);
        inCall = false;
        currentCallId = "";
        currentRoomId = "";
        roomJoined = false;
        callStartTime = 0;
        hangUpDuration = -1;
        groupCallId = "";
        chatType = 0;
        ready = true;
        localView = null;
        remoteView = null;
        remoteStreamId = "";
        callUserId = "";
        roomToken = "";
    }

    /**
     * Both views must be non-null. Remote playback is started even when no remote stream id is
     * known yet.
     */
    @Override
    public void bindViews(View localView, View remoteView) {
        if (localView != null && remoteView != null) {
            this.localView = localView;
            this.remoteView = remoteView;
            ZEGOEngineManager.INSTANCE.startPreview(localView);
            ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, remoteView);
        }
    }

    @Override
    public void setViews(View localView, View remoteView) {
        this.localView = localView;
        this.remoteView = remoteView;
        if (localView != null) {
            ZEGOEngineManager.INSTANCE.startPreview(localView);
        }
        // Unlike bindViews, each view is handled on its own. Remote playback starts only once a
        // remote stream id is known; otherwise onMediaStreamIncrease starts it later.
        if (remoteView != null && !remoteStreamId.isEmpty()) {
            ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, remoteView);
        }
    }


    @Override
    public void setCallEventCallback(CallEventCallback callback) {
        // Listeners are added to the shared callback rather than replacing one another.
        callListener.addListener(callback);
    }

    @Override
    public void acceptCall(View view, View v1,String token) {
        this.localView = view;
        this.remoteView = v1;
        this.roomToken = token;
        // Accepting needs a pending invitation; without an inviter in groupCallId, the call is
        // reset and an error is reported.
        if (!groupCallId.isEmpty()) {
            this.callUserId = groupCallId;
            inCall = true;
            joinRoom();
        } else {
            resetCallState();
            if (callListener != null) {
                callListener.onError("通话异常");
            }
        }

    }

    /**
     * The stored views are cleared. With needPreview true, the given view shows the remote stream;
     * with false, it shows the local preview.
     */
    @Override
    public void playRemoteStream(boolean needPreview, View remoteView) {
        if (remoteView != null) {
            this.localView = null;
            this.remoteView = null;
            if (needPreview) {
                ZEGOEngineManager.INSTANCE.startPlayStream(remoteStreamId, remoteView);
            } else {
                ZEGOEngineManager.INSTANCE.startPreview(remoteView);
            }
        }
    }

}
