/*
 * Handles the result of a pin request: success does nothing, and an error shows a toast with the
 * SDK's code and message.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import toast.ToastUtils2;

public final class PinCallback implements V2TIMCallback {
    PinCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
        ToastUtils2.showToast(this, "置顶失败，请稍后重试[" + code + "][" + error + "]", 1);
    }
}
