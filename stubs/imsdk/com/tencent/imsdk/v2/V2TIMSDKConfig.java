// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2): options for initSDK (none are needed here).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
