// Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo (com.tencent.imsdk.v2): an unread @-mention in a group conversation.
package com.tencent.imsdk.v2;

/**
 * Empty in this stub, unlike the SDK class, which carries the mention's sequence and type.
 */
public class V2TIMGroupAtInfo {
}
