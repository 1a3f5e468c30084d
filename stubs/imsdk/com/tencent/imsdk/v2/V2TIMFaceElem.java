// Stand-in for the Tencent IM SDK's V2TIMFaceElem (com.tencent.imsdk.v2): a sticker message body (group index and key).
package com.tencent.imsdk.v2;

public class V2TIMFaceElem {
    int index;
    byte[] data = new byte[0];

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
