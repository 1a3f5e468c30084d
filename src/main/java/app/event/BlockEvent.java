/*
 * Immutable event carrying one user id; two events are equal exactly when their ids match, and the
 * id itself serves as the hash code.
 */
package app.event;

public final class BlockEvent {
	private final int userId;

	public BlockEvent(int userId) {
		this.userId = userId;
	}

	public final int getUserId() {
		return userId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BlockEvent)) {
			return false;
		}
		BlockEvent event = (BlockEvent) other;
		return userId == event.userId;
	}

	@Override
	public int hashCode() {
		return userId;
	}

	@Override
	public String toString() {
		return "BlockEvent(userId=" + userId + ")";
	}
}
