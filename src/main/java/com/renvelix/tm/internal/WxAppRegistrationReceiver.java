/*
 * Broadcast receiver created in PickSugerApplication.registerWxApi that registers its IWXAPI again
 * each time the WeChat refresh intent arrives.
 */
package com.renvelix.tm.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxAppRegistrationReceiver extends BroadcastReceiver {
    final IWXAPI api;

    WxAppRegistrationReceiver(IWXAPI iwxapi) {
        this.api = iwxapi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and intent are ignored, so every matching broadcast leads to the same
        // registration call.
        this.api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
