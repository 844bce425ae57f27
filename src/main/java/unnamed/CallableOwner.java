package unnamed;

/**
 * Held or passed along by FallbackStringCall without any of its members being used, so it has
 * none.
 */
public class CallableOwner {
}
