package unnamed;

/**
 * Held or passed along by Listener3 without any of its members being used, so it has none.
 */
public class ListenerTarget {
}
