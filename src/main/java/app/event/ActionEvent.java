/*
 * Immutable event pairing an action type, update or delete, with a flag saying whether to notify.
 */
package app.event;

public final class ActionEvent {
	private final boolean notify;
	private final ActionType type;

	public static enum ActionType {
		UPDATE,
		DELETE
	}

	public ActionEvent(ActionType type, boolean notify) {
		this.type = type;
		this.notify = notify;
	}
	public final boolean getNotify() {
		return notify;
	}
	public final ActionType getType() {
		return type;
	}
}
