// Stand-in for ZEGO Express's ZegoUser (im.zego.zegoexpress.entity): a room member.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
