/*
 * Gson maps the JSON envelope onto these fields. Callers either check isSuccess themselves, or
 * call requireData to turn a failed answer into an ApiException.
 */
package app.json;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every api/ answer comes in: {"code": 200, "msg": "...", "error_code": 0, "data": ...}.
 * code 200 is success; any other code carries the server's message, and error_code tells the
 * failure apart within that code (for example 403 with 12000).
 */
public final class ApiResponse<T> {
    private int code;
    private String msg;
    /**
     * The JSON key is error_code while the field is errorCode, so Gson needs this mapping.
     */
    @SerializedName("error_code")
    private int errorCode;
    private T data;

    public ApiResponse(int code, String msg, int errorCode, T data) {
        this.code = code;
        this.msg = msg;
        this.errorCode = errorCode;
        this.data = data;
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final T getData() {
        return data;
    }

    /**
     * Only the code decides success: an answer with code 200 and null data is a success, and
     * requireData then returns null.
     */
    public final boolean isSuccess() {
        return code == 200;
    }

    /**
     * The data of a successful answer; any other answer is thrown as an ApiException.
     */
    public final T requireData() {
        if (!isSuccess()) {
            throw new ApiException(msg, code, errorCode);
        }
        return data;
    }
}
