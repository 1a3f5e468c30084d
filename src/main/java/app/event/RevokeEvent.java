/*
 * An immutable event that holds the id of a revoked message for its subscribers.
 */
package app.event;

/**
 * Posted when a message was revoked, with the id of that message.
 */
public final class RevokeEvent {
	private final String msgId;

	public RevokeEvent(String msgId) {
		this.msgId = msgId;
	}

	public final String getMsgId() {
		return msgId;
	}
}
