// Stand-in for the Tencent IM SDK's V2TIMGroupTipsElem (com.tencent.imsdk.v2): a group system notice body.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem {
    final List<V2TIMGroupChangeInfo> groupChangeInfoList = new ArrayList<>();
    final List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = new ArrayList<>();

    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() {
        return groupChangeInfoList;
    }

    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() {
        return memberChangeInfoList;
    }
}
