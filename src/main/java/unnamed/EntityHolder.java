package unnamed;

/**
 * Holds one private ActionHandler. The class declares no constructor or methods.
 */
public final class EntityHolder {
	private ActionHandler actionHandler;
}
