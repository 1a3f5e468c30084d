// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): analytics setup. Nothing is collected or sent; this
// device has no OAID, so getOaid answers null on the main thread.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Does nothing here, while Umeng's init starts the SDK's data collection and reporting.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void enableImeiCollection(boolean enable) {
    }

    public static void enableImsiCollection(boolean enable) {
    }

    public static void enableIccidCollection(boolean enable) {
    }

    public static void enableAplCollection(boolean enable) {
    }

    public static void setLogEnabled(boolean enable) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
