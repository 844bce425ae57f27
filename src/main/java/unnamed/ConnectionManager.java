package unnamed;

/**
 * Held or passed along by FutureCompletionListener2 without any of its members being used, so it
 * has none.
 */
public class ConnectionManager {
}
