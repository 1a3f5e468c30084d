/*
 * Immutable event carrying a boxed Integer id that may be null.
 */
package app.event;

public final class OptionalIdEvent {
	private final Integer optionalId;

	public OptionalIdEvent(Integer optionalId) {
		this.optionalId = optionalId;
	}

	public final Integer getOptionalId() {
		return optionalId;
	}
}
