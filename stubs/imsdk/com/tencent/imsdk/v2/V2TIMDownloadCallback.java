// Stand-in for the Tencent IM SDK's V2TIMDownloadCallback (com.tencent.imsdk.v2): outcome of fetching a message's file.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onSuccess();

    void onError(int code, String desc);
}
