// Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): one message as one user holds it. The
// in-process server (ImServer) keeps a copy per owner, so isSelf and getUserID are seen from that owner's side.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    String msgID;
    String sender;
    String nickName;
    String userID;
    String groupID;
    long timestamp;
    boolean self;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    Object elem;
    String cloudCustomData = "";
    String localCustomData = "";
    int localCustomInt;

    V2TIMMessage(int elemType, Object elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    /** The copy another owner holds: same id, body and server data; no local data. */
    V2TIMMessage copyFor(String owner) {
        V2TIMMessage m = new V2TIMMessage(elemType, elem);
        m.msgID = msgID;
        m.sender = sender;
        m.nickName = nickName;
        m.groupID = groupID;
        m.userID = groupID != null ? null : (owner.equals(sender) ? userID : sender);
        m.timestamp = timestamp;
        m.self = owner.equals(sender);
        m.status = status;
        m.cloudCustomData = cloudCustomData;
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    @SuppressWarnings("unchecked")
    private <T> T elem(int type) {
        return elemType == type ? (T) elem : null;
    }

    public V2TIMTextElem getTextElem() {
        return elem(V2TIM_ELEM_TYPE_TEXT);
    }

    public V2TIMCustomElem getCustomElem() {
        return elem(V2TIM_ELEM_TYPE_CUSTOM);
    }

    public V2TIMImageElem getImageElem() {
        return elem(V2TIM_ELEM_TYPE_IMAGE);
    }

    public V2TIMSoundElem getSoundElem() {
        return elem(V2TIM_ELEM_TYPE_SOUND);
    }

    public V2TIMVideoElem getVideoElem() {
        return elem(V2TIM_ELEM_TYPE_VIDEO);
    }

    public V2TIMLocationElem getLocationElem() {
        return elem(V2TIM_ELEM_TYPE_LOCATION);
    }

    public V2TIMFaceElem getFaceElem() {
        return elem(V2TIM_ELEM_TYPE_FACE);
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elem(V2TIM_ELEM_TYPE_GROUP_TIPS);
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        this.cloudCustomData = data == null ? "" : data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        this.localCustomData = data == null ? "" : data;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int value) {
        this.localCustomInt = value;
    }
}
