/*
 * Immutable event bundling a throwable, a message, a long timestamp and an integer code; the
 * constructor takes them in that order, with the code last.
 */
package app.event;

public final class ErrorEvent {
	private final Throwable cause;
	private final int code;
	private final String message;
	private final long timestamp;

	public ErrorEvent(Throwable cause, String message, long timestamp, int code) {
		this.cause = cause;
		this.message = message;
		this.timestamp = timestamp;
		this.code = code;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final Throwable getCause() {
		return cause;
	}

	public final String getMessage() {
		return message;
	}

	public final int getCode() {
		return code;
	}
}
