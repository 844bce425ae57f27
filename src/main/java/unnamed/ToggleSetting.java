/*
 * View whose constructor clears the inherited active flag, so it starts inactive.
 */
package unnamed;

public final class ToggleSetting extends AbstractView {
	private IndexComparator2 sensor;

	public ToggleSetting() {
		this.active = false;
	}
}
