/*
 * Kotlin Function0 that fills a Bugly UserStrategy with the device model and install channel
 * before PickSugerApplication.initCrashReport passes that strategy to CrashReport.initCrashReport.
 * It holds the strategy and the application so that invoke can run later without arguments.
 */
package com.renvelix.tm.internal;

import kotlin.Unit;

import android.os.Build;

import com.tencent.bugly.idasc.crashreport.CrashReport;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

final class BuglyStrategyConfigurer extends Lambda implements Function0 {
    final PickSugerApplication application;
    final CrashReport.UserStrategy strategy;

    BuglyStrategyConfigurer(CrashReport.UserStrategy userStrategy, PickSugerApplication pickSugerApplication) {
        super(0);
        this.strategy = userStrategy;
        this.application = pickSugerApplication;
    }

    public final void configureStrategy() {
        // The device model is brand and product joined by an underscore, so brand X and product Y
        // give "X_Y".
        this.strategy.setDeviceModel(Build.BRAND + "_" + Build.PRODUCT);
        String channelOrDefault = this.application.getChannelOrDefault();
        // Only a non-null, non-blank channel is written, so the strategy otherwise keeps the
        // channel it already had.
        if (channelOrDefault != null && !StringsKt.isBlank(channelOrDefault)) {
            this.strategy.setAppChannel(channelOrDefault);
        }
    }

    @Override
    public Object invoke() {
        configureStrategy();
        // invoke returns Unit to satisfy Function0 after doing its work as a side effect.
        return Unit.INSTANCE;
    }
}
