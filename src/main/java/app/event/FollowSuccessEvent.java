/*
 * An immutable event for subscribers: the user id, that user's follow state before the toggle, and
 * whether the request succeeded, all read through the getters.
 */
package app.event;

/**
 * Posted when a follow request succeeded: the user, whether they were followed before the toggle,
 * and the result.
 */
public final class FollowSuccessEvent {
	private final int userId;
	private final boolean followed;
	private final boolean success;

	public FollowSuccessEvent(int userId, boolean followed, boolean success) {
		this.userId = userId;
		this.followed = followed;
		this.success = success;
	}

	public final int getUserId() {
		return userId;
	}

	public final boolean getFollowed() {
		return followed;
	}

	public final boolean getSuccess() {
		return success;
	}
}
