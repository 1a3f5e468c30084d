// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk.v2): vendor push registration and the
// foreground report. There is no vendor push here, so both are simply accepted.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (callback != null) ImServer.post(callback::onSuccess);
    }

    public void doForeground(V2TIMCallback callback) {
        if (callback != null) ImServer.post(callback::onSuccess);
    }
}
