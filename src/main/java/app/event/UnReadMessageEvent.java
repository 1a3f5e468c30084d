/*
 * Immutable event pairing a count num with an integer type; two events are equal only when both
 * match.
 */
package app.event;

public final class UnReadMessageEvent {
	private final int num;
	private final int type;

	/**
	 * The no-argument form yields num 0 and type 0.
	 */
	public UnReadMessageEvent() {
		this(0, 0);
	}

	public UnReadMessageEvent(int num, int type) {
		this.num = num;
		this.type = type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UnReadMessageEvent)) {
			return false;
		}
		UnReadMessageEvent event = (UnReadMessageEvent) other;
		if (num != event.num) {
			return false;
		}
		return type == event.type;
	}

	@Override
	public int hashCode() {
		// For example num 2 and type 1 give 2*31+1 = 63.
		return num * 31 + type;
	}

	@Override
	public String toString() {
		return "UnReadMessageEvent(num=" + num + ", type=" + type + ")";
	}
}
