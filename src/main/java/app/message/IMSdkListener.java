/*
 * Handles instant-messaging SDK connection events. Connect success and failure are only logged.
 * Being kicked offline and an expired user signature both log the session out and then reset the
 * call blocker.
 */
package app.message;

import com.tencent.imsdk.v2.V2TIMSDKListener;

import call.CallBlocker;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;

public final class IMSdkListener extends V2TIMSDKListener {
    @Override
    public void onConnectSuccess() {
        AppUtilsKt.logDebug(this, "im连接了");
    }

    @Override
    public void onConnectFailed(int code, String error) {
        AppUtilsKt.logDebug(this, "im断开连接了：" + code + ", " + error + "“");
    }

    @Override
    public void onKickedOffline() {
        UserSession.INSTANCE.logout2(true);
        CallBlocker.INSTANCE.reset();
    }

    @Override
    public void onUserSigExpired() {
        UserSession.INSTANCE.logout2(true);
        CallBlocker.INSTANCE.reset();
    }
}
