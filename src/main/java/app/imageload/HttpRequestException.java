package app.imageload;

import java.io.IOException;

/** Thrown when an HTTP request fails; the message includes the status code. */
public final class HttpRequestException extends IOException {
    private final int statusCode;

    public HttpRequestException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpRequestException(String message, int statusCode) {
        this(message, statusCode, null /*cause*/);
    }

    public HttpRequestException(String message, int statusCode, Throwable cause) {
        // The status code is appended to the message, so status 404 gives "Http request failed,
        // status code: 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
