/*
 * Immutable event holding a single integer payload set at construction.
 */
package app.event;

public final class PayloadEvent {
	private final int payload;

	public PayloadEvent(int payload) {
		super();
		this.payload = payload;
	}
}
