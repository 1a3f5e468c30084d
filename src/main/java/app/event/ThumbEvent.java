/*
 * Immutable event pairing a feed id with a thumbed flag; two events are equal only when both
 * fields match.
 */
package app.event;

public final class ThumbEvent {
	private final int feedId;
	private final boolean thumbed;

	public ThumbEvent(int feedId, boolean thumbed) {
		this.feedId = feedId;
		this.thumbed = thumbed;
	}

	public final int getFeedId() {
		return feedId;
	}

	public final boolean getThumbed() {
		return thumbed;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ThumbEvent)) {
			return false;
		}
		ThumbEvent event = (ThumbEvent) other;
		if (feedId != event.feedId) {
			return false;
		}
		return thumbed == event.thumbed;
	}

	@Override
	public int hashCode() {
		// Feed 3 thumbed hashes to 3*31+1 = 94 and unthumbed to 93, so the two states of one feed
		// hash differently.
		return feedId * 31 + (thumbed ? 1 : 0);
	}

	@Override
	public String toString() {
		return "ThumbEvent(feedId=" + feedId + ", thumbed=" + thumbed + ")";
	}
}
