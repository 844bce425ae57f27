/*
 * A SlotContainer2 with a capacity of one whose reverse() runs the inherited behaviour first, then
 * calls its ButtonCallback's onPress.
 */
package unnamed;

public final class ActionButton extends SlotContainer2 {
	private ButtonCallback owner5;

	@Override
	public final int capacity() {
		return 1;
	}

	public ActionButton(ButtonCallback owner, String text, boolean enabled, int id) {
		super(text, enabled, id);
		owner5 = owner;
	}

	@Override
	public final void reverse() {
		super.reverse();
		owner5.onPress(this);
	}
}
