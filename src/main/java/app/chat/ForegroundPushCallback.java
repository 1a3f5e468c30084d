/*
 * Result callback for the foreground push call that ignores both success and error, so any failure
 * goes unreported.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class ForegroundPushCallback implements V2TIMCallback {
    ForegroundPushCallback() {
    }

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess() {

    }
}
