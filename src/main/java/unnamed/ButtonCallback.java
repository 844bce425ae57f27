package unnamed;

/**
 * Told when the contents of a one-slot inventory (ActionButton) change.
 */
public interface ButtonCallback {

	public void onPress(ActionButton inventory);
}
