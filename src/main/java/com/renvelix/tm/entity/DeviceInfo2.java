/*
 * Collects device and network attributes in a mutable holder that has no constructor logic. Every
 * field starts as null and only changes through its setter, and each getter returns whatever was
 * last set. Callers therefore have to handle unset values for every attribute, including the three
 * numeric flags.
 */
package com.renvelix.tm.entity;

public final class DeviceInfo2 {
    /**
     * The numeric fields are boxed Integers, so an unset value stays null and can be told apart
     * from an explicit 0.
     */
    private Integer agent;
    private String deviceName;
    private String deviceType;
    private String language;
    private String operator;
    private String otherParam;
    private Integer root;
    private Integer simulator;
    private String sysVersion;
    private String trafficIp;
    private String wifiAddr;
    private String wifiName;

    public final Integer getAgent() {
        return this.agent;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getOtherParam() {
        return this.otherParam;
    }

    public final Integer getRoot() {
        return this.root;
    }

    public final Integer getSimulator() {
        return this.simulator;
    }

    public final String getSysVersion() {
        return this.sysVersion;
    }

    public final String getTrafficIp() {
        return this.trafficIp;
    }

    public final String getWifiAddr() {
        return this.wifiAddr;
    }

    public final String getWifiName() {
        return this.wifiName;
    }

    /**
     * None of the setters checks its argument, so passing null puts a field back into the unset
     * state.
     */
    public final void setAgent(Integer value) {
        this.agent = value;
    }

    public final void setDeviceName(String value) {
        this.deviceName = value;
    }

    public final void setDeviceType(String value) {
        this.deviceType = value;
    }

    public final void setLanguage(String value) {
        this.language = value;
    }

    public final void setOperator(String value) {
        this.operator = value;
    }

    public final void setOtherParam(String value) {
        this.otherParam = value;
    }

    public final void setRoot(Integer value) {
        this.root = value;
    }

    public final void setSimulator(Integer value) {
        this.simulator = value;
    }

    public final void setSysVersion(String value) {
        this.sysVersion = value;
    }

    public final void setTrafficIp(String value) {
        this.trafficIp = value;
    }

    public final void setWifiAddr(String value) {
        this.wifiAddr = value;
    }

    public final void setWifiName(String value) {
        this.wifiName = value;
    }
}
