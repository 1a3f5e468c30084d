/*
 * Immutable event carrying a single integer index, set at construction.
 */
package app.event;

public final class IndexEvent {
	private final int index;

	public IndexEvent(int index) {
		this.index = index;
	}

	public final int getIndex() {
		return index;
	}
}
