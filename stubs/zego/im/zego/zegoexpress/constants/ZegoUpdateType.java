// Stand-in for ZEGO Express's ZegoUpdateType (im.zego.zegoexpress.constants): a user or stream list change.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
