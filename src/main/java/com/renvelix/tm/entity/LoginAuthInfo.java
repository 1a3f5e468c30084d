/*
 * Read-only record of a one-tap login result: an int code and six strings exposed through getters.
 * The strings are final and there are no setters, so an instance built by this constructor keeps
 * innerCode 0 and every string empty unless it is filled reflectively.
 */
package com.renvelix.tm.entity;

/**
 * 一键登录详情
 */
public final class LoginAuthInfo {
    private int innerCode;
    private final String innerDesc;
    private final String message;
    private final String number;
    private final String protocolName;
    private final String protocolUrl;
    private final String telecom;

    /**
     * Empty strings instead of null let callers use every getter without a null check.
     */
    public LoginAuthInfo() {
        innerDesc = "";
        message = "";
        number = "";
        telecom = "";
        protocolName = "";
        protocolUrl = "";
    }

    public final int getInnerCode() {
        return this.innerCode;
    }

    public final String getInnerDesc() {
        return this.innerDesc;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getProtocolName() {
        return this.protocolName;
    }

    public final String getProtocolUrl() {
        return this.protocolUrl;
    }

    public final String getTelecom() {
        return this.telecom;
    }
}
