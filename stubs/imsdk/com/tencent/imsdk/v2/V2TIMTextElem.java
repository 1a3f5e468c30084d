// Stand-in for the Tencent IM SDK's V2TIMTextElem (com.tencent.imsdk.v2): a text message body.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    String text;

    public String getText() {
        return text;
    }
}
