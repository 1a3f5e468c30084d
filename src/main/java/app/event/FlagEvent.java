/*
 * Immutable event carrying an id, a float ratio and a boxed Boolean flag, which may be null.
 */
package app.event;

public final class FlagEvent {
	private final Boolean flag;
	private final int id;
	private final float ratio;

	public FlagEvent(int id, float ratio, Boolean flag) {
		this.id = id;
		this.ratio = ratio;
		this.flag = flag;
	}

	public final Boolean getFlag() {
		return flag;
	}

	public final int getId() {
		return id;
	}

	public final float getRatio() {
		return ratio;
	}
}
