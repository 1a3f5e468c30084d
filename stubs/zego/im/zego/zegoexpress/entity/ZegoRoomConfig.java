// Stand-in for ZEGO Express's ZegoRoomConfig (im.zego.zegoexpress.entity): room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
    public int maxMemberCount;
    public String token;
}
