// Stand-in for the Tencent IM SDK's V2TIMSendCallback (com.tencent.imsdk.v2): outcome of sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /**
     * A no-op default in this stub, and nothing here calls it. The SDK declares onProgress without
     * a body, so implementations must override it.
     */
    default void onProgress(int progress) {
    }
}
