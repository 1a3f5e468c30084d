// Stand-in for the Tencent Huiyan face-verification SDK's WbFaceVerifyResult (com.tencent.cloud.huiyansdkface.facelight.api.result).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;
    private final String liveRate;
    private final String similarity;

    public WbFaceVerifyResult(boolean success, WbFaceError error, String liveRate, String similarity) {
        this.success = success;
        this.error = error;
        this.liveRate = liveRate;
        this.similarity = similarity;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }
}
