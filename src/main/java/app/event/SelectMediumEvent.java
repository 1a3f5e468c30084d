/*
 * Immutable event carrying an integer type; two events are equal exactly when their types match,
 * and the type doubles as the hash code.
 */
package app.event;

public final class SelectMediumEvent {
	private final int type;

	public SelectMediumEvent(int type) {
		this.type = type;
	}

	public final int getType() {
		return type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SelectMediumEvent)) {
			return false;
		}
		SelectMediumEvent event = (SelectMediumEvent) other;
		return type == event.type;
	}

	@Override
	public int hashCode() {
		return type;
	}

	@Override
	public String toString() {
		return "SelectMediumEvent(type=" + type + ")";
	}
}
