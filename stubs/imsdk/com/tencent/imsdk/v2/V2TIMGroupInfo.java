// Stand-in for the Tencent IM SDK's V2TIMGroupInfo (com.tencent.imsdk.v2): a group's id, name and face.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    String groupName;
    String faceUrl;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
