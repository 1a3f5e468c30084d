/*
 * Handles the result of an unpin request: success does nothing, and an error shows a toast with
 * the SDK's code and message.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import toast.ToastUtils2;

public final class UnpinCallback implements V2TIMCallback {
    UnpinCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
        ToastUtils2.showToast(this, "取消置顶失败，请稍后重试[" + code + "][" + error + "]", 1);
    }
}
