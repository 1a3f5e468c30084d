// Stand-in for ZEGO Express's ZegoRoomStateChangedReason (im.zego.zegoexpress.constants): why the room state changed.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT
}
