/*
 * Immutable event carrying one integer count, fixed at construction.
 */
package app.event;

public final class CountEvent {
	private final int count;

	public CountEvent(int count) {
		this.count = count;
	}

	public final int getCount() {
		return count;
	}
}
