package unnamed;

/**
 * A button of the profile options screen that stands for one option of the profile.
 */
public class LabeledEntry2 extends MenuButton {
	public final OptionBase callback;

	public LabeledEntry2(int id, int x, int y, int width, int height, OptionBase callback, String text) {
		super(id, x, y, width, height, text);
		this.callback = callback;
	}

	/** Called after the option's value changed elsewhere; a slider moves its knob to it. */
	public void refresh() {
	}
}
