/*
 * Immutable event pairing a user id with a visible flag, both fixed at construction.
 */
package app.event;

public final class ToggleEvent {
	private final int userId;
	private final boolean visible;

	public ToggleEvent(int userId, boolean visible) {
		this.userId = userId;
		this.visible = visible;
	}

	public final int getUserId() {
		return userId;
	}

	public final boolean getVisible() {
		return visible;
	}
}
