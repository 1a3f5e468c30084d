/*
 * Holds a mutable login session with a user id, a token, a secondary token, a status and another
 * id. refresh merges a newer session into this one, and plain setters can overwrite single fields,
 * including setting them to null.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
    private Integer userId;
    private String token;
    private String tokenIM;
    private int status;
    private String tencent_id;

    public UserSession(Integer userId, String token, String tokenIM, int status, String tencent_id) {
        this.userId = userId;
        this.token = token;
        this.tokenIM = tokenIM;
        this.status = status;
        this.tencent_id = tencent_id;
    }

    public final int getStatus() {
        return status;
    }

    public final String getTencent_id() {
        return tencent_id;
    }

    public final String getToken() {
        return token;
    }

    public final String getTokenIM() {
        return tokenIM;
    }

    public final Integer getUserId() {
        return userId;
    }

    /**
     * Status is always copied over. Each other field is copied only when the incoming value is
     * non-null, so a refresh never clears an existing value. For example, if this session has
     * token "t1" and the incoming session has a null token and status 2, the result keeps "t1" and
     * sets status 2.
     */
    public final void refresh(UserSession userSession) {
        Intrinsics.checkNotNullParameter(userSession, "auth");
        status = userSession.status;
        Integer newUserId = userSession.userId;
        if (newUserId != null) {
            userId = newUserId;
        }
        String newToken = userSession.token;
        if (newToken != null) {
            token = newToken;
        }
        String newTokenIM = userSession.tokenIM;
        if (newTokenIM != null) {
            tokenIM = newTokenIM;
        }
        String newTencentId = userSession.tencent_id;
        if (newTencentId != null) {
            tencent_id = newTencentId;
        }
    }

    public final void setStatus(int value) {
        status = value;
    }

    public final void setTencent_id(String value) {
        tencent_id = value;
    }

    public final void setToken(String value) {
        token = value;
    }

    public final void setTokenIM(String value) {
        tokenIM = value;
    }

    public final void setUserId(Integer value) {
        userId = value;
    }
}
