// Stand-in for the Tencent IM SDK's V2TIMGroupManager (com.tencent.imsdk.v2): group profile lookup from the
// in-process server (ImServer).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = ImServer.groupsInfo(groupIDList);
        ImServer.post(() -> callback.onSuccess(results));
    }
}
