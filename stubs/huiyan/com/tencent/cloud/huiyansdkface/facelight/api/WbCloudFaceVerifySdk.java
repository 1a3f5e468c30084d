// Stand-in for the Tencent Huiyan face-verification SDK's WbCloudFaceVerifySdk (com.tencent.cloud.huiyansdkface.facelight.api).
// No camera and no face service: initSdk checks the input under "inputData" and signs in; the scan then passes, and
// the server's own check of the order (the app's verify call) decides. Callbacks come on the main thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData signedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        if (!(input instanceof InputData) || empty(((InputData) input).faceId) || empty(((InputData) input).openApiSign)) {
            signedIn = null;
            post(() -> listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData is missing a value")));
            return;
        }
        signedIn = (InputData) input;
        post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = signedIn != null
                ? new WbFaceVerifyResult(true, null, "100", "100")
                : new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainParams", "11000", "未登录", "initSdk has not succeeded"), null, null);
        signedIn = null;
        post(() -> listener.onFinish(result));
    }

    public static class InputData implements Serializable {
        final String faceId;
        final String agreementNo;
        final String openApiAppId;
        final String openApiAppVersion;
        final String openApiNonce;
        final String openApiUserId;
        final String openApiSign;
        final FaceVerifyStatus.Mode verifyMode;
        final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
