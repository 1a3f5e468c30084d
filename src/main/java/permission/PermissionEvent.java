/*
 * An immutable carrier of one int code; the constructor stores any value without checking it.
 */
package permission;

/**
 * The outcome of a permission step: 1 and 2 come from the image grid, 3 (granted) and 4 (denied)
 * from the main screen's check.
 */
public final class PermissionEvent {
	private final int type;

	public PermissionEvent(int type) {
		this.type = type;
	}

	public final int getType() {
		return type;
	}
}
