/*
 * An unchecked exception that carries an API failure's message, the envelope code and its
 * error_code, so Rx error handlers can branch on these numbers.
 */
package app.json;

/**
 * A failed api/ answer: the server's message, its code (for example 403) and its error_code (for
 * example 12000).
 */
public final class ApiException extends RuntimeException {
    private final int code;
    private final int errorCode;

    public ApiException(String message, int code, int errorCode) {
        super(message);
        this.code = code;
        this.errorCode = errorCode;
    }

    public final int getCode() {
        return code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
