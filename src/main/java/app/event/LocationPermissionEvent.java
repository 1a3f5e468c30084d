/*
 * Immutable event carrying one integer value named from; equality compares only that value, which
 * is also returned as the hash code and printed by toString.
 */
package app.event;

public final class LocationPermissionEvent {
	private final int from;

	public LocationPermissionEvent(int from) {
		this.from = from;
	}

	public final int getFrom() {
		return from;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LocationPermissionEvent)) {
			return false;
		}
		LocationPermissionEvent event = (LocationPermissionEvent) other;
		return from == event.from;
	}

	@Override
	public int hashCode() {
		return from;
	}

	@Override
	public String toString() {
		return "LocationPermissionEvent(from=" + from + ")";
	}
}
