package unnamed;

/**
 * Held or passed along by IdCallable without any of its members being used, so it has none.
 */
public class StackContext {
}
