/*
 * Immutable event pairing a user id with a like flag; two events are equal only when both fields
 * match.
 */
package app.event;

public final class LikeEvent {
	private final boolean isLike;
	private final int userId;

	public LikeEvent(int userId, boolean isLike) {
		this.userId = userId;
		this.isLike = isLike;
	}

	public final boolean isLike() {
		return isLike;
	}

	public final int getUserId() {
		return userId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LikeEvent)) {
			return false;
		}
		LikeEvent event = (LikeEvent) other;
		if (userId != event.userId) {
			return false;
		}
		return isLike == event.isLike;
	}

	@Override
	public int hashCode() {
		// The flag adds a low term, so user 7 liked hashes to 7*31+1 = 218 and unliked to 217.
		return userId * 31 + (isLike ? 1 : 0);
	}

	@Override
	public String toString() {
		return "LikeEvent(userId=" + userId + ", isLike=" + isLike + ")";
	}
}
