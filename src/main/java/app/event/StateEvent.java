/*
 * Immutable event pairing an integer state id with a boolean state flag, both fixed at
 * construction.
 */
package app.event;

public final class StateEvent {
	private final boolean stateFlag;
	private final int stateId;

	public StateEvent(int stateId, boolean stateFlag) {
		this.stateId = stateId;
		this.stateFlag = stateFlag;
	}

	public final boolean getStateFlag() {
		return stateFlag;
	}

	public final int getStateId() {
		return stateId;
	}
}
