package unnamed;

/**
 * Held or passed along by BlockHolder, ButtonBinding, EntityHolder, ErrorEntry and others without
 * any of its members being used, so it has none.
 */
public class ActionHandler {
}
