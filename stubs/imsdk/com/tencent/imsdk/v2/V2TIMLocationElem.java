// Stand-in for the Tencent IM SDK's V2TIMLocationElem (com.tencent.imsdk.v2): a location message body.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
    String desc = "";
    double longitude;
    double latitude;

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
