/*
 * Immutable set of WeChat Pay request values held as strings: app id, nonce, order number,
 * package, partner id, prepay id, signature and timestamp. The constructor rejects null for each
 * of the eight, so every getter returns a non-null string. Nothing here derives or validates their
 * contents.
 */
package com.renvelix.tm.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 微信支付参数
 */

public final class WxPayParams {
    private final String appid;
    private final String noncestr;
    /**
     * 订单号
     */
    private final String out_trade_no;
    /**
     * package is a Java keyword and can't name a field, so the field is called packages and Gson
     * maps it to and from the JSON key package.
     */
    @SerializedName("package")
    private final String packages;
    private final String partnerid;
    private final String prepayid;
    private final String sign;
    /**
     * Kept as a string, so its exact text is passed on unchanged rather than parsed as a number.
     */
    private final String timestamp;

    public WxPayParams(
            String appid,
            String noncestr,
            String out_trade_no,
            String packages,
            String partnerid,
            String prepayid,
            String sign,
            String timestamp) {
        // The checks run in parameter order, so when several arguments are null the error names
        // the first one, e.g. appid before noncestr.
        Intrinsics.checkNotNullParameter(appid,"appid");
        Intrinsics.checkNotNullParameter(noncestr,"noncestr");
        Intrinsics.checkNotNullParameter(out_trade_no,"out_trade_no");
        Intrinsics.checkNotNullParameter(packages,"packages");
        Intrinsics.checkNotNullParameter(partnerid,"partnerid");
        Intrinsics.checkNotNullParameter(prepayid,"prepayid");
        Intrinsics.checkNotNullParameter(sign,"sign");
        Intrinsics.checkNotNullParameter(timestamp,"timestamp");
        this.appid = appid;
        this.noncestr = noncestr;
        this.out_trade_no = out_trade_no;
        this.packages = packages;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public final String getAppid() {
        return this.appid;
    }

    public final String getNoncestr() {
        return this.noncestr;
    }

    public final String getOut_trade_no() {
        return this.out_trade_no;
    }

    public final String getPackages() {
        return this.packages;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }
}
