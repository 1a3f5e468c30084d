/*
 * Carries the parameters for one face verification: a face id, an agreement order, a nonce, a user
 * id and a signature. Each is a non-null string, fixed at construction and mapped to JSON keys
 * that differ from the field names.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FaceVerification {
    @SerializedName("faceId")
    private final String faceId;
    @SerializedName("openApiNonce")
    private final String nonce;
    @SerializedName("agreementNo")
    private final String order;
    @SerializedName("openApiSign")
    private final String sign;
    @SerializedName("openApiUserId")
    private final String userId;

    /**
     * The parameter order (faceId, order, nonce, userId, sign) is not the field declaration order,
     * so positional callers must follow this signature. A null argument throws before any field is
     * assigned.
     */
    public FaceVerification(String faceId, String order, String nonce, String userId, String sign) {
        Intrinsics.checkNotNullParameter(faceId, "faceId");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(sign, "sign");
        this.faceId = faceId;
        this.order = order;
        this.nonce = nonce;
        this.userId = userId;
        this.sign = sign;
    }

    public final String getFaceId() {
        return faceId;
    }

    public final String getNonce() {
        return nonce;
    }

    public final String getOrder() {
        return order;
    }

    public final String getSign() {
        return sign;
    }

    public final String getUserId() {
        return userId;
    }
}
