/*
 * Immutable event carrying one feed id; equality compares only the id, and the hash code is the id
 * itself, so equal events hash alike.
 */
package app.event;

public final class DeleteFeedEvent {
	private final int feedId;

	public DeleteFeedEvent(int feedId) {
		this.feedId = feedId;
	}

	public final int getFeedId() {
		return feedId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DeleteFeedEvent)) {
			return false;
		}
		DeleteFeedEvent event = (DeleteFeedEvent) other;
		return feedId == event.feedId;
	}

	@Override
	public int hashCode() {
		return feedId;
	}

	@Override
	public String toString() {
		return "DeleteFeedEvent(feedId=" + feedId + ")";
	}
}
