// Stand-in for the Tencent Huiyan face-verification SDK's FaceVerifyStatus (com.tencent.cloud.huiyansdkface.facelight.process).
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    /** Which liveness check the scan runs. */
    public enum Mode {
        GRADE
    }
}
