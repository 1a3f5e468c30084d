// Stand-in for the Tencent IM SDK's V2TIMCustomElem (com.tencent.imsdk.v2): an app-defined message body.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }
}
