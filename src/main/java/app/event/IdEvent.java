/*
 * Immutable event carrying a single feed id, set at construction.
 */
package app.event;

public final class IdEvent {
	private final int feedId;

	public IdEvent(int feedId) {
		this.feedId = feedId;
	}

	public final int getFeedId() {
		return feedId;
	}
}
