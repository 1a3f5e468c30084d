/*
 * Immutable event carrying a single boolean flag, set once at construction.
 */
package app.event;

public final class BooleanEvent {
	private final boolean flag;

	public BooleanEvent(boolean flag) {
		this.flag = flag;
	}

	public final boolean getFlag() {
		return flag;
	}
}
