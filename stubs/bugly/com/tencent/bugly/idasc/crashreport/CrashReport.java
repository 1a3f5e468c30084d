// Stand-in for Bugly's CrashReport as the app imports it (com.tencent.bugly.idasc.crashreport): crash reporting
// setup; no reports are collected or sent.
package com.tencent.bugly.idasc.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }

    /**
     * The settings passed to this strategy are dropped in this stub, while Bugly attaches them to
     * its reports.
     */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setDeviceModel(String deviceModel) {
        }

        public void setAppChannel(String appChannel) {
        }
    }
}
