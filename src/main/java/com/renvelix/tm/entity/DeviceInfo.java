/*
 * Mutable holder for device identifiers and a user-agent string: callers fill it through the
 * setters and read it back through the getters, and toString renders all five values on one line.
 * Every field starts null and no setter checks its argument, so any getter may return null.
 */
package com.renvelix.tm.entity;

/**
 * 设备信息
 */

public final class DeviceInfo {
    private String androidId;
    private String imei;
    private String oaid;
    private String osVersion;
    private String ua;

    public final String getAndroidId() {
        return this.androidId;
    }

    public final String getImei() {
        return this.imei;
    }

    public final String getOaid() {
        return this.oaid;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getUa() {
        return this.ua;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setUa(String ua) {
        this.ua = ua;
    }

    @Override
    public String toString() {
        // Fields appear in the order imei, oaid, androidId, osVersion, ua; an unset field prints
        // as the text null.
        return "OcpcParams(imei=" + this.imei + ", oaid=" + this.oaid + ", androidId=" + this.androidId + ", osVersion=" + this.osVersion + ", ua=" + this.ua + ')';
    }
}
