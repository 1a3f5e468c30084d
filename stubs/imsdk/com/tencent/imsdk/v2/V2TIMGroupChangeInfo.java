// Stand-in for the Tencent IM SDK's V2TIMGroupChangeInfo (com.tencent.imsdk.v2): one changed group field in a group notice.
package com.tencent.imsdk.v2;

/**
 * Empty in this stub, unlike the SDK class, which carries the changed field's type, key and value.
 */
public class V2TIMGroupChangeInfo {
}
