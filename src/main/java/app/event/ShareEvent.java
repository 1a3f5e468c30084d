/*
 * Immutable event carrying a single integer target, set at construction.
 */
package app.event;

public final class ShareEvent {
	private final int target;

	public ShareEvent(int target) {
		this.target = target;
	}

	public final int getTarget() {
		return target;
	}
}
