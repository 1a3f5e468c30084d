package app.event;

/**
 * An immutable holder. Comparison is by identity, since equals is not overridden.
 */
public final class UserIdEvent {
	private final int userId;

	public UserIdEvent(int userId) {
		this.userId = userId;
	}

	public final int getUserId() {
		return userId;
	}
}
